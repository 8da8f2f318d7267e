/*
 * Extends the generic VideoGive mapper with two GiveUser queries, one keyed by a size and a video
 * id, the other by a user id.
 */
package com.zenviren.mapper;

import com.zenviren.entity.VideoGive;
import com.zenviren.entity.po.GiveUser;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* <p>
* 课程点赞表 Mapper 接口
* </p>
*/

public interface VideoGiveMapper extends Mapper<VideoGive> {
    List<GiveUser> newsGive(@Param("size") Integer size, @Param("videoId") Long videoId);

    List<GiveUser> toMyGive(Long userId);
}
