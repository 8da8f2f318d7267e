/*
 * Plain data holder for one validation record that links a user to a target user. It stores the
 * two user ids, a status enum, a source enum and a free-text remark, and it can also carry the
 * resolved target User object.
 */
package com.zenviren.entity;

import com.zenviren.entity.enums.FriendsValidateSource;
import com.zenviren.entity.enums.FriendsValidateStatus;
import com.selderen.module.common.bottom.entity.Base;

import javax.persistence.Transient;

/**
 * Shared fields and behaviour come from Base, so any field with the same name there would be
 * hidden by one declared here.
 */
public class UserFriendsValidate extends Base{
	private Long userId;//用户id
	private Long targetUserId;//目标用户的id
	private FriendsValidateStatus status;
	private FriendsValidateSource source;
	
	private String remark;
	/**
	 * The full User for targetUserId lives only in memory: the Transient marker keeps it out of
	 * persistence mapping, and it stays null until a caller sets it.
	 */
	@Transient
	private User targetUser;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public User getTargetUser() {
		return targetUser;
	}
	public void setTargetUser(User targetUser) {
		this.targetUser = targetUser;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getTargetUserId() {
		return targetUserId;
	}
	public void setTargetUserId(Long targetUserId) {
		this.targetUserId = targetUserId;
	}
	public FriendsValidateStatus getStatus() {
		return status;
	}
	public void setStatus(FriendsValidateStatus status) {
		this.status = status;
	}
	public FriendsValidateSource getSource() {
		return source;
	}
	public void setSource(FriendsValidateSource source) {
		this.source = source;
	}
}
