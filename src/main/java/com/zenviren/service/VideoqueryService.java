package com.zenviren.service;

import com.zenviren.entity.Video;
import com.github.pagehelper.PageInfo;
import com.selderen.core.json.JsonResp;

import java.util.List;

/**
 * 点播课程查询
 */
public interface VideoqueryService {
    /**
     * 按分类分页查询课程列表
     */
    JsonResp<PageInfo<Video>> selectPageJson(Integer pageNum, Integer pageSize, List<Integer> classfyIds);
}
