package com.zenviren.service;

import com.zenviren.entity.PiazzaCollection;
import com.zenviren.entity.po.PiazzaCollectionDetail;
import com.selderen.core.json.JsonResp;

import java.util.List;

/**
 * 我的收藏操作接口
 */
public interface PiazzaCollectionService {
    /**
     * 查询我的所有收藏
     */
    public JsonResp<List<PiazzaCollectionDetail>> queryMyPiazzaCollection(Long userId, Integer pageNum, Integer pageSize);

    /**
     * 添加到我的收藏
     */
    public Integer add(PiazzaCollection piazzaCollection);


    /**
     * 取消收藏
     */
    public Integer del(PiazzaCollection piazzaCollection);

    /**
     * 通过ID查询收藏的动态
     */
    PiazzaCollection queryPiazzaByUserIdAndPiazzaId(PiazzaCollection piazzaCollection);

}
