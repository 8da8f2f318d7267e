/*
 * Manages a user's collected piazza posts. It lists them with post and author details, adds or
 * removes a collection record while adjusting the post's counter through PiazzaMapper.addPraise,
 * and checks whether a collection already exists. PiazzaCollectionMapper holds the collection
 * rows, PiazzaMapper the posts and UserService the authors.
 */
package com.zenviren.service.impl;

import com.zenviren.Page.Page;
import com.zenviren.entity.Piazza;
import com.zenviren.entity.PiazzaCollection;
import com.zenviren.entity.User;
import com.zenviren.entity.po.PiazzaCollectionDetail;
import com.zenviren.mapper.PiazzaCollectionMapper;
import com.zenviren.mapper.PiazzaMapper;
import com.zenviren.service.PiazzaCollectionService;
import com.zenviren.service.UserService;
import com.selderen.core.json.JsonCodeEnum;
import com.selderen.core.json.JsonResp;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 操作广场收藏
 */

@Service("piazzaCollection")
public class PiazzaCollectionServiceImpl implements PiazzaCollectionService {
	@Resource
	private PiazzaCollectionMapper piazzaCollectionMapper;
	@Resource
	private PiazzaMapper piazzaMapper;

	@Resource
	private UserService userService;

	@Override
	public JsonResp<List<PiazzaCollectionDetail>> queryMyPiazzaCollection(Long userId, Integer pageNow,
			Integer pageSize) {
		// The response count is the user's total number of collections. Collections whose post no
		// longer exists are left out of data but still counted, so 5 collections with 1 post gone
		// give a count of 5 and at most 4 details.
		Integer count = piazzaCollectionMapper.countMyPiazzaCollection(userId);

		JsonResp<List<PiazzaCollectionDetail>> jsonResp = new JsonResp<List<PiazzaCollectionDetail>>();
		jsonResp.setCount(count);
		Page p = new Page(count, pageNow, pageSize);

		List<PiazzaCollectionDetail> piazzaCollectionDetails = new ArrayList<PiazzaCollectionDetail>();
		List<PiazzaCollection> piazzaCollections = piazzaCollectionMapper.queryMyPiazzaColl(p.getStartPos(), pageSize, userId);
		for (PiazzaCollection p1 : piazzaCollections) {
			// 根据piazzaId查询出根据piazzaCollection里面的信息来构造Piazza
			Piazza piazza = piazzaMapper.queryPiazzaById(p1.getPiazzaId());
			if (piazza != null) {
				// 从数据库中查询出相应的User内容用于显示用户昵称和头像
				User user = userService.selectByInfoId(piazza.getUserId());

				// 构造 PiazzaCollectionDetail的对象
				PiazzaCollectionDetail piazzaCollectionDetail = new PiazzaCollectionDetail(piazza, user, p1);
				piazzaCollectionDetails.add(piazzaCollectionDetail);
			}
		}
		// When no post on this page produces a detail, the response is marked EMPTY with a message
		// instead of carrying an empty list.
		if (piazzaCollectionDetails.isEmpty()) {
			jsonResp.setCode(JsonCodeEnum.EMPTY);
			return jsonResp.succ("您还没有收藏广场内容");
		}
		return jsonResp.data(piazzaCollectionDetails);
	}

	@Override
	public Integer add(PiazzaCollection piazzaCollection) {
		/**
		 * 1.插入一条收藏值 2.根据被收藏的广场id获取对应的广场信息
		 */
		Integer count = piazzaCollectionMapper.add(piazzaCollection);
		// The post's counter is touched only when the insert reports a row. addPraise receives the
		// post id and a change of 1 in the praise field.
		if (count != 0) {
			Piazza p = piazzaMapper.queryPiazzaById(piazzaCollection.getPiazzaId());
			p.setPiazzaId(piazzaCollection.getPiazzaId());
			p.setPraise(1);// 收藏数量+1
			piazzaMapper.addPraise(p);
			return count;
		}
		return 0;
	}

	@Override
	public Integer del(PiazzaCollection piazzaCollection) {
		// The row is deleted by collection id, but the post is read by piazzaId from the same
		// argument, so callers must fill in both. The delete count is returned whether or not it
		// is 0.
		Integer count = piazzaCollectionMapper.del(piazzaCollection.getId());
		if (count != 0) {
			Piazza p = piazzaMapper.queryPiazzaById(piazzaCollection.getPiazzaId());
			p.setPiazzaId(piazzaCollection.getPiazzaId());
			p.setPraise(-1);// 收藏数量-1
			piazzaMapper.addPraise(p);
			return count;
		}
		return count;
	}

	/**
	 * A non-null result means the pair already exists.
	 */
	@Override
	public PiazzaCollection queryPiazzaByUserIdAndPiazzaId(PiazzaCollection piazzaCollection) {
		// 查询是否已经收藏
		return piazzaCollectionMapper.queryPiazzaByUserIdAndPiazzaId(piazzaCollection);
	}

}
