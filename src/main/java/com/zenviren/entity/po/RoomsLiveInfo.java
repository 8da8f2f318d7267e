/*
 * Describes the live state of one room: its id, a viewer count, an Integer stream status, and
 * three lists of playback URLs, one each for RTMP, HLS and FLV.
 */
package com.zenviren.entity.po;

import java.util.List;

public class RoomsLiveInfo {

	private Long roomId;
	private Integer playUserCount;
	/**
	 * streamStatus is a raw Integer code, and its meaning is not defined in this class.
	 */
	private Integer streamStatus;
	/**
	 * Each protocol keeps its own list, so a room can offer several addresses per protocol. All
	 * three lists stay null, not empty, until they are set.
	 */
	private List<String> playRtmpUrls;
	private List<String> playHlsUrls;
	private List<String> playFlvUrls;
	
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public Integer getPlayUserCount() {
		return playUserCount;
	}
	public void setPlayUserCount(Integer playUserCount) {
		this.playUserCount = playUserCount;
	}
	public Integer getStreamStatus() {
		return streamStatus;
	}
	public void setStreamStatus(Integer streamStatus) {
		this.streamStatus = streamStatus;
	}
	public List<String> getPlayRtmpUrls() {
		return playRtmpUrls;
	}
	public void setPlayRtmpUrls(List<String> playRtmpUrls) {
		this.playRtmpUrls = playRtmpUrls;
	}
	public List<String> getPlayHlsUrls() {
		return playHlsUrls;
	}
	public void setPlayHlsUrls(List<String> playHlsUrls) {
		this.playHlsUrls = playHlsUrls;
	}
	public List<String> getPlayFlvUrls() {
		return playFlvUrls;
	}
	public void setPlayFlvUrls(List<String> playFlvUrls) {
		this.playFlvUrls = playFlvUrls;
	}
}
