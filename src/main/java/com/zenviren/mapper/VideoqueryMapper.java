/*
 * Video queries filtered by a list of classify ids, with a count, plus a list with no arguments.
 */
package com.zenviren.mapper;

import com.zenviren.entity.Video;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface VideoqueryMapper {
    /**
     * The list is bound as classfyIds, the name the statement must use.
     */
    List<Video> queryVideoByKeys(@Param("classfyIds") List<Integer> classifyIds);
    Integer countVideoByKeys(@Param("classfyIds")List<Integer> classfyIds);
    /*查询课程通过收集与点赞的次数*/
    List<Video> queryVideo();


}
