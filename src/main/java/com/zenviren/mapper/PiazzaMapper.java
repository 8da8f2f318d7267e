/*
 * Extends the generic Piazza mapper with custom inserts, counts, paged and keyed lookups,
 * deletion, counter writes for shares, gives and praise, and comment queries with a count. It also
 * looks up a user by id, and every int-returning write gives the affected-row count.
 */
package com.zenviren.mapper;

import com.zenviren.entity.Piazza;
import com.zenviren.entity.User;
import com.zenviren.entity.VideoComment;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
* <p>
 * 教乐广场
 * </p>
*/
@Repository
public interface PiazzaMapper extends Mapper<Piazza> {

    /*新增广场动态*/
    int insertPiazza(Piazza piazza);

    /*统计教乐广场数据*/
    int countPiazza(Piazza piazza);

    /**
     * feed is a primitive boolean, so it is always bound and never null, while the boxed filters
     * may arrive null.
     */
    List<Piazza> selectPiazzaList(@Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize, @Param("piazzaId") Long piazzaId, @Param("title") String title, @Param("feed") boolean feed);

    /*根据属性查询教乐广场*/
    List<Piazza> selectPiazzaByKeys(Piazza piazza);

    /*根据用户ID查询教乐广场*/
    List<Piazza> selectPiazzaByUserId(@Param("userId") Integer userId, @Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize);

    /*根据ID删除广场消息*/
    public int delPiazzaById(Integer id);

    /*根据广场ID查询广场动态**/
    Piazza queryPiazzaById(Long id);

    /**
     * Takes the whole entity, unlike delPiazzaById, which takes a bare Integer id.
     */
    int updatePiazzaById(Piazza piazza);

    // 分享广场动态，增加分享量
    int sharePizz(Piazza piazza);

    // 点赞
    int praise(Piazza piazza);

    /**
     * Takes only the id, unlike sharePizz, which takes a whole Piazza, so any amount it adds
     * cannot come from the caller.
     */
    int addShareSum(Long id);

    // 送礼数加上 giveSum
    int addGiveSum(Piazza piazza);

    // 收藏数加上 praise
    int addPraise(Piazza piazza);
    /**查询广场评论***/
    List<VideoComment> querypiazzaComment(Long piazzaId);
    /**
     * Counts for the same piazzaId that querypiazzaComment lists, and that list takes no paging
     * arguments.
     */
    Integer countPiazzaComment(Long piazzaId);

    /**根据ID查询用户**/
    User selectUserById(Long id);

    /**
     * Takes no arguments, so its filter, ordering and size live entirely in the mapped statement.
     */
    List<Piazza> queryPiazzaTop();

}
