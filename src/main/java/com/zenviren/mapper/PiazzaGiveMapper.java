/*
 * Extends the generic PiazzaGive mapper with two GiveUser queries, one keyed by a size and a
 * piazza id, the other by a user id.
 */
package com.zenviren.mapper;

import com.zenviren.entity.PiazzaGive;
import com.zenviren.entity.po.GiveUser;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
* <p>
 * 我的广场动态点赞表
 * </p>
*/
@Repository
public interface PiazzaGiveMapper extends Mapper<PiazzaGive> {
    List<GiveUser> newsGive(@Param("size") Integer size, @Param("piazzaId") Long piazzaId);
    List<GiveUser> toMyGive(Long userId);


}
