/*
 * Enrollment link between a user and a live course by their ids; the @Transient user is not
 * persisted and holds the enrolled user's record once a caller sets it.
 */
package com.zenviren.entity;

import com.selderen.module.common.bottom.entity.Base;

import javax.persistence.Transient;

/**
 * 直播课程报名. 非列: user (报名用户)
 */
public class LiveCourseEnroll extends Base {
	private Long userId;
	private Long liveCourseId;
	@Transient
	private User user;

	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getLiveCourseId() {
		return liveCourseId;
	}
	public void setLiveCourseId(Long liveCourseId) {
		this.liveCourseId = liveCourseId;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
}
