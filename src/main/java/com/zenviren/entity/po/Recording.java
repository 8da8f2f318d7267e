/*
 * Holds the metadata for one recorded file: its names, download, m3u8 and share URLs, the ids
 * linking it to a recording and a room, its timing, its duration and size, and a first-frame image
 * URL. It is a plain bean with no logic. Every field is null until set, and no relation between
 * the fields is checked, so for example recEndTime is never compared with recStarTime here.
 */
package com.zenviren.entity.po;

public class Recording {
	
	/**
	 * recordingName and fileName carry the same existing comment but are separate fields, and a
	 * caller may fill one, both or neither.
	 */
	private String recordingName;//录播文件名称
	private String fileName;//录播文件名称
	private String downUrl;//录播文件下载地址
	/**
	 * An m3u8 playlist URL for HLS playback, held separately from the plain download URL in
	 * downUrl.
	 */
	private String m3u8Url;//录播m3u8文件
	/**
	 * The anchor and content descriptions are free text with no length or format rules in this
	 * class.
	 */
	private String anchorDesc;
	private String contentDesc;
	private String recordingShareUrl;//录播的分享地址
	private Long recordingId;//录播id
	private Long roomId;//房间id
	/**
	 * startRecordTime and recStarTime are two independent Long timestamps. This class does not fix
	 * their units or tie them together.
	 */
	private Long startRecordTime;
	private Long recStarTime;//开始录播时间
	private Long recEndTime;//结束录播时间
	/**
	 * duration is an Integer while size is a Long, so very large byte sizes fit; the units of both
	 * are not defined here.
	 */
	private Integer duration;//录播视频时长
	private Long size;//录播视频大小
	private String recFirstFrameUrl;//录播文件首帧地址
	
	public String getRecordingName() {
		return recordingName;
	}
	public void setRecordingName(String recordingName) {
		this.recordingName = recordingName;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public String getRecordingShareUrl() {
		return recordingShareUrl;
	}
	public void setRecordingShareUrl(String recordingShareUrl) {
		this.recordingShareUrl = recordingShareUrl;
	}
	public Long getRecordingId() {
		return recordingId;
	}
	public void setRecordingId(Long recordingId) {
		this.recordingId = recordingId;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public Long getStartRecordTime() {
		return startRecordTime;
	}
	public void setStartRecordTime(Long startRecordTime) {
		this.startRecordTime = startRecordTime;
	}
	public Long getRecStarTime() {
		return recStarTime;
	}
	public void setRecStarTime(Long recStarTime) {
		this.recStarTime = recStarTime;
	}
	public Long getRecEndTime() {
		return recEndTime;
	}
	public void setRecEndTime(Long recEndTime) {
		this.recEndTime = recEndTime;
	}
	public Integer getDuration() {
		return duration;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public Long getSize() {
		return size;
	}
	public void setSize(Long size) {
		this.size = size;
	}
	public String getRecFirstFrameUrl() {
		return recFirstFrameUrl;
	}
	public void setRecFirstFrameUrl(String recFirstFrameUrl) {
		this.recFirstFrameUrl = recFirstFrameUrl;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getM3u8Url() {
		return m3u8Url;
	}
	public void setM3u8Url(String m3u8Url) {
		this.m3u8Url = m3u8Url;
	}
	public String getAnchorDesc() {
		return anchorDesc;
	}
	public void setAnchorDesc(String anchorDesc) {
		this.anchorDesc = anchorDesc;
	}
	public String getContentDesc() {
		return contentDesc;
	}
	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}
}
