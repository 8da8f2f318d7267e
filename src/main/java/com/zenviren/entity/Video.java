/*
 * Video entity holding the uploader, title, category, status, preview image and four stored
 * counters, with three display-only @Transient fields.
 */
package com.zenviren.entity;

import com.zenviren.entity.enums.VideoStatus;
import com.selderen.module.common.bottom.entity.Base;

import javax.persistence.Transient;

/**
 * 视频. 非列: classifyName (分类名), user (发布者), commentNum (评论数)
 */
public class Video extends Base {
	/**
	 * Uploader's id; the loaded uploader object goes in user.
	 */
	private Long userId;
	private String title;
	private Long classifyId;
	private VideoStatus status;
	private String previewImg;
	/**
	 * The four counters are boxed Integers, so each holds null rather than 0 until something sets
	 * it, and arithmetic on them must allow for null.
	 */
	private Integer giveSum;
	private Integer collectionSum;
	private Integer shareSum;
	private Integer praiseSum;
	/**
	 * Not a column; the category name for classifyId, set after loading.
	 */
	@Transient
	private String classifyName;
	@Transient
	private User user;
	/**
	 * Not a column; a comment count worked out apart from the row, unlike the four stored counters
	 * above.
	 */
	@Transient
	private Integer commentNum;

	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getClassifyId() {
		return classifyId;
	}
	public void setClassifyId(Long classifyId) {
		this.classifyId = classifyId;
	}

	public VideoStatus getStatus() {
		return status;
	}
	public void setStatus(VideoStatus status) {
		this.status = status;
	}

	public String getPreviewImg() {
		return previewImg;
	}
	public void setPreviewImg(String previewImg) {
		this.previewImg = previewImg;
	}

	public Integer getGiveSum() {
		return giveSum;
	}
	public void setGiveSum(Integer giveSum) {
		this.giveSum = giveSum;
	}

	public Integer getCollectionSum() {
		return collectionSum;
	}
	public void setCollectionSum(Integer collectionSum) {
		this.collectionSum = collectionSum;
	}

	public Integer getShareSum() {
		return shareSum;
	}
	public void setShareSum(Integer shareSum) {
		this.shareSum = shareSum;
	}

	public Integer getPraiseSum() {
		return praiseSum;
	}
	public void setPraiseSum(Integer praiseSum) {
		this.praiseSum = praiseSum;
	}

	public String getClassifyName() {
		return classifyName;
	}
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	public Integer getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}
}
