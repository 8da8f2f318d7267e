/*
 * Turns a page number and page size into the row offset a paged query starts from; pageNow 3 with
 * pageSize 10 gives 20.
 */
package com.zenviren.Page;

/**
 * 分页: 由当前页与每页条数算出查询的起始行. 当前页小于 1 时按第 1 页算.
 * total 只为保留调用方的签名, 不参与计算.
 */
public class Page {
	private final int startPos;

	public Page(int total, int pageNow, int pageSize) {
		this.startPos = (Math.max(pageNow, 1) - 1) * pageSize;
	}

	public int getStartPos() {
		return startPos;
	}
}
