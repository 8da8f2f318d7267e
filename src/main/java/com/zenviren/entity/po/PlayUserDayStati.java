/*
 * Pairs one date string with one Integer value; a list of these forms a per-day series of a single
 * measure.
 */
package com.zenviren.entity.po;

//每天在线和历史总用户数
public class PlayUserDayStati {
	
	/**
	 * Kept as a String, so the order of a series depends on its date format.
	 */
	private String statiDate;//統計日期
	private Integer value;//在线人数/历史总用户数
	
	public String getStatiDate() {
		return statiDate;
	}
	public void setStatiDate(String statiDate) {
		this.statiDate = statiDate;
	}
	public Integer getValue() {
		return value;
	}
	public void setValue(Integer value) {
		this.value = value;
	}
	
}
