/*
 * Spring service giving WebRegist records the generic BaseServiceImpl operations, backed by
 * whichever Mapper<WebRegist> bean is injected into the constructor; it defines no methods of its
 * own.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.WebRegist;
import com.zenviren.service.WebRegistService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.module.common.mybatis.mapper.Mapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WebRegistServiceImpl extends BaseServiceImpl<WebRegist> implements WebRegistService {
	
	@Autowired
	public WebRegistServiceImpl(Mapper<WebRegist> mapper) {
		super(mapper);
	}
	
}
