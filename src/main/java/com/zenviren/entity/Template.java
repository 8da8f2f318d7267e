/*
 * Template entity with two free-text columns stored as given; splitting content1's comma-separated
 * paths is not done here.
 */
package com.zenviren.entity;

import com.selderen.module.common.bottom.entity.Base;

/**
 * 模板 (content1: 音乐模板为音乐地址, GIF 模板为逗号分隔的路径; content2: GIF 文件名)
 */
public class Template extends Base {
	private String content1;
	private String content2;

	public String getContent1() {
		return content1;
	}
	public void setContent1(String content1) {
		this.content1 = content1;
	}

	public String getContent2() {
		return content2;
	}
	public void setContent2(String content2) {
		this.content2 = content2;
	}
}
