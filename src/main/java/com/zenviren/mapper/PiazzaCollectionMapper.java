package com.zenviren.mapper;

import com.zenviren.entity.PiazzaCollection;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
* <p>
  * 我的广场动态收藏
 * </p>
*/
@Repository
public interface PiazzaCollectionMapper {

    /**
     * 查询我的收藏
     */
    Integer countMyPiazzaCollection(Long userId);
    /**根据用户ID查询所有收藏广场内容**/
    List<PiazzaCollection> queryMyPiazzaColl(@Param("startPos") Integer startPos,@Param("pageSize") Integer pageSize, @Param("userId") Long userId);
    /**添加广场收藏**/
    Integer add(PiazzaCollection piazzaCollection);
    /**删除广场收藏***/
    Integer del(Long id);

    /**查询指定的收藏根据用户ID和广场ID**/
    PiazzaCollection queryPiazzaByUserIdAndPiazzaId(PiazzaCollection piazzaCollection);
}
