/*
 * Holds per-room settings: the room id, a cover picture URL, two Integer codes for theme and
 * clarity, and a Float value.
 */
package com.zenviren.entity.po;

//房间配置
public class RoomConfig {
	
	private Long roomId;
	private String roomCoverPicUrl;
	/**
	 * themeType and clarity are raw Integer codes, and this class does not define or limit their
	 * values.
	 */
	private Integer themeType;	
	private Integer clarity;	
	/**
	 * Stored as a Float, so fractional values fit, and null means not configured.
	 */
	private Float realOnlineMulti;	
	
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public String getRoomCoverPicUrl() {
		return roomCoverPicUrl;
	}
	public void setRoomCoverPicUrl(String roomCoverPicUrl) {
		this.roomCoverPicUrl = roomCoverPicUrl;
	}
	public Integer getThemeType() {
		return themeType;
	}
	public void setThemeType(Integer themeType) {
		this.themeType = themeType;
	}
	public Integer getClarity() {
		return clarity;
	}
	public void setClarity(Integer clarity) {
		this.clarity = clarity;
	}
	public Float getRealOnlineMulti() {
		return realOnlineMulti;
	}
	public void setRealOnlineMulti(Float realOnlineMulti) {
		this.realOnlineMulti = realOnlineMulti;
	}
}
