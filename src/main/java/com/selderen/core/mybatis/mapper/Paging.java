/*
 * Immutable page number and size that BaseServiceImpl hands to PageHelper.startPage; the values
 * are not range-checked here.
 */
package com.selderen.core.mybatis.mapper;

/**
 * 分页参数: 页码 (从 1 开始) 与每页条数
 */
public class Paging {
	private int pageNum;
	private int pageSize;

	public Paging(int pageNum, int pageSize) {
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return pageNum;
	}
	public int getPageSize() {
		return pageSize;
	}
}
