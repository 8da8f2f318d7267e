/*
 * Wraps a list of PhoneMath entries in one object, for example for binding or serialization.
 */
package com.zenviren.entity.po;

import java.util.ArrayList;
import java.util.List;

public class PhoneMathList {
	/**
	 * The list starts as an empty ArrayList, so getList returns an empty list rather than null
	 * unless setList(null) is called.
	 */
	private List<PhoneMath> list = new ArrayList<PhoneMath>();

	public List<PhoneMath> getList() {
		return list;
	}

	public void setList(List<PhoneMath> list) {
		this.list = list;
	}
	
}
