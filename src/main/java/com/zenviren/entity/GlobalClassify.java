/*
 * Category entity carrying only a name, read and written through a plain getter and setter.
 */
package com.zenviren.entity;

import com.selderen.module.common.bottom.entity.Base;

/**
 * 分类
 */
public class GlobalClassify extends Base {
	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
