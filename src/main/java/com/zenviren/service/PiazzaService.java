/*
 * Declares operations on Piazza posts: insert, update, delete and read by id or in detail, page
 * lists overall, by user or by keyword, set a give sum for a post and user, praise, and fetch the
 * top list.
 */
package com.zenviren.service;

import com.zenviren.entity.Piazza;
import com.selderen.core.json.JsonResp;

import java.util.List;

public interface PiazzaService {

    public int insertPiazza(Piazza piazza);
    public JsonResp<List<Piazza>> selectPiazzaList(Integer page,Integer number);
    /**
     * Takes the user id as an Integer, while piazzaList takes a Long.
     */
    public JsonResp<List<Piazza>> selectPiazzaListByUserId(Integer page,Integer number,Integer userId);

    public int deletePiazzaById(Integer id);
    public JsonResp<List<Piazza>> piazzaList(Integer page, Integer number,Long userId,String keys);
    public Piazza selectPiazzaById(Long id);
    public void uptGiveSum(Long piazzaId, Long userId, Integer piazzaGiveSum);
    public int updatePiazzaById(Piazza piazza);
    Piazza queryPiazzaDetail(Long id);

    public int praise(Piazza piazza);
    public List<Piazza> queryPiazzaTop();
}
