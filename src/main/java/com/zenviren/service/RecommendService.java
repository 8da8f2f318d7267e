/*
 * Extends RecommendMapper with fillRecommend, which takes and returns a list of Recommend entries.
 */
package com.zenviren.service;

import com.zenviren.entity.Recommend;
import com.zenviren.mapper.RecommendMapper;

import java.util.List;

public interface RecommendService extends RecommendMapper {
	public List<Recommend> fillRecommend(List<Recommend> list);
}
