/*
 * Extends the tk.mybatis base mapper with a batch insert and service-level queries;
 * BaseServiceImpl implements every method, either by forwarding to an injected mapper or by
 * building the query itself.
 */
package com.selderen.module.common.mybatis.mapper;

import com.github.pagehelper.PageInfo;
import com.selderen.core.mybatis.mapper.Paging;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import tk.mybatis.mapper.annotation.RegisterMapper;
import tk.mybatis.mapper.provider.SpecialProvider;
import tk.mybatis.mapper.entity.Example;

import java.util.List;

/**
 * 通用 Mapper: tk.mybatis 的增删改查与批量插入, 以及服务层 (BaseServiceImpl) 提供的扩展查询
 */
@RegisterMapper
public interface Mapper<T> extends tk.mybatis.mapper.common.Mapper<T> {
	/** 批量插入; MariaDB 驱动只回写第一条记录的自增主键 */
	@Options(useGeneratedKeys = true, keyProperty = "id")
	@InsertProvider(type = SpecialProvider.class, method = "dynamicSQL")
	int insertList(List<T> recordList);

	Example getExample();

	/**
	 * BaseServiceImpl answers null or empty ids with an empty list and runs no query.
	 */
	List<T> selectsByIds(List<Long> ids);

	/**
	 * Returns the first match, or null when there is none; several matches do not fail, unlike
	 * selectOne.
	 */
	T selectFirst(T record);

	List<T> selects(T record, Example example);

	PageInfo<T> selectPage(Example example, Paging paging);

	PageInfo<T> selectPage(Example example, T record, Paging paging);

	int update(T set, T where);

	int updates(List<T> records);

	Long getUserId();
}
