/*
 * Comment on a notice, stored as content, moderation status, author, target notice, optional
 * parent and like count, plus three @Transient fields that the persistence mapping ignores and
 * that are set for display.
 */
package com.zenviren.entity;

import com.zenviren.entity.enums.CommentStatus;
import com.selderen.module.common.bottom.entity.Base;

import javax.persistence.Transient;

/**
 * 广播评论 (parentId 为空即一级评论). 非列: user (评论用户), isno (当前用户是否点赞), parent (父评论)
 */
public class NoticeComment extends Base {
	private String content;
	private CommentStatus status;
	private Long userId;
	private Long noticeId;
	/**
	 * Null marks a top-level comment; otherwise it is the id of the comment being replied to,
	 * whose loaded object goes in parent.
	 */
	private Long parentId;
	/**
	 * Stored like counter; NoticeCommentPraise rows hold the individual likes by commentId and
	 * userId.
	 */
	private Integer praiseSum;
	@Transient
	private User user;
	/**
	 * Boolean object, so null means not worked out for the current user, distinct from false.
	 */
	@Transient
	private Boolean isno;
	/**
	 * One parent object rather than a list of replies, so a thread is read from child to parent.
	 */
	@Transient
	private NoticeComment parent;

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public CommentStatus getStatus() {
		return status;
	}
	public void setStatus(CommentStatus status) {
		this.status = status;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getNoticeId() {
		return noticeId;
	}
	public void setNoticeId(Long noticeId) {
		this.noticeId = noticeId;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public Integer getPraiseSum() {
		return praiseSum;
	}
	public void setPraiseSum(Integer praiseSum) {
		this.praiseSum = praiseSum;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public Boolean getIsno() {
		return isno;
	}
	public void setIsno(Boolean isno) {
		this.isno = isno;
	}
	public NoticeComment getParent() {
		return parent;
	}
	public void setParent(NoticeComment parent) {
		this.parent = parent;
	}
}
