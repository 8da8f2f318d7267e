/*
 * Extends the generic Video mapper with list queries that differ in which of classifyId, title and
 * userId they take. It adds a popularity list filtered by title alone, a single video for a
 * classify id, GiveUser lookups by video and by user, and a keyword search.
 */
package com.zenviren.mapper;

import com.zenviren.entity.Video;
import com.zenviren.entity.po.GiveUser;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 视频 Mapper 接口
 * </p>
 */
public interface VideoMapper extends Mapper<Video> {

    /*自然排序*/
    List<Video> findList(@Param("classifyId") Long classifyId, @Param("title") String title, @Param("userId") Long userId);

    /*分类排序*/
    List<Video> findListByClassify(@Param("classifyId") Long classifyId, @Param("title") String title, @Param("userId") Long userId);

    /*搜索分类*/
    List<Video> findAll(@Param("title") String title, @Param("userId") Long userId);

    /**
     * 认证用户自己视频自然排序
     * @return
     */
    List<Video> findMyList(@Param("classifyId") Long classifyId, @Param("title") String title, @Param("userId") Long userId);

    /**
     * 认证用户自己对应分类视频列表
     * @param title
     * @return
     */
    List<Video> findMyListByClassify(@Param("classifyId") Long classifyId, @Param("title") String title, @Param("userId") Long userId);



    /**
     * Filters only by title, with no classifyId or userId, unlike findList.
     */
    List<Video> findPopularityList(@Param("title") String title);

    /**
     * Returns one Video, not a list, so the statement must yield at most one row, or MyBatis
     * throws TooManyResultsException.
     */
    Video selectRand(@Param("classifyId") Long classifyId);

    /**
     * Keyed by a video id, while selectGiveGetSum is keyed by a user id.
     */
    List<GiveUser> selectGiveUserById(Long videoId);

    List<GiveUser> selectGiveGetSum(Long userId);

    //动态视频
    List<Video> keywordSearch(@Param("keyword") String keyword);
}
