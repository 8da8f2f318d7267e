/*
 * Record of one gift to a video: who gave, which video, how many in sum, and a numeric type whose
 * values are not defined here.
 */
package com.zenviren.entity;

import com.selderen.module.common.bottom.entity.Base;

/**
 * 视频送礼(玫瑰)记录
 */
public class VideoGive extends Base {
	private Long userId;
	private Long videoId;
	private Integer sum;
	private Integer type;

	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getVideoId() {
		return videoId;
	}
	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}

	public Integer getSum() {
		return sum;
	}
	public void setSum(Integer sum) {
		this.sum = sum;
	}

	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
