/*
 * Mutable bean whose four values are all boxed Integers, so null means "not set" and is different
 * from zero.
 */
package com.zenviren.entity.po;

//直播的上下文信息,包括 当前录制状态,当前在线人数,停止直播的类型等
public class LiveContext {

	private Integer recordingStatus;//录制状态
	private Integer playUserCount;//当前在线人数
	/**
	 * This count is kept separate from playUserCount, and nothing in this class derives one from
	 * the other.
	 */
	private Integer virPlayUserCount;
	/**
	 * The stop-type and recording-status codes are raw Integers; this class defines none of their
	 * meanings.
	 */
	private Integer stopType;//停止直播的类型
	
	public Integer getRecordingStatus() {
		return recordingStatus;
	}
	public void setRecordingStatus(Integer recordingStatus) {
		this.recordingStatus = recordingStatus;
	}
	public Integer getPlayUserCount() {
		return playUserCount;
	}
	public void setPlayUserCount(Integer playUserCount) {
		this.playUserCount = playUserCount;
	}
	public Integer getVirPlayUserCount() {
		return virPlayUserCount;
	}
	public void setVirPlayUserCount(Integer virPlayUserCount) {
		this.virPlayUserCount = virPlayUserCount;
	}
	public Integer getStopType() {
		return stopType;
	}
	public void setStopType(Integer stopType) {
		this.stopType = stopType;
	}
}
