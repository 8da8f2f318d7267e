/*
 * Plain profile record keyed by userId that groups a user's job, location and interest details.
 * Most of these are free-text Strings, and a few are Integers (grade, jobLife, getGiftSum,
 * birthLocalId). Two Transient fields let a caller attach the related User and Video objects for
 * display without those objects being persisted. There is no logic here; every getter returns what
 * the matching setter stored, and the value is null until it is set.
 */
package com.zenviren.entity;

import com.selderen.module.common.bottom.entity.Base;

import javax.persistence.Transient;

public class UserInfo extends Base{
	private Integer grade;//等级
	private Long userId;
	/**
	 * The job fields and the location fields are plain Strings with no format enforced here, so
	 * any validation or parsing happens in the code that fills them.
	 */
	private String jobField;
	private String jobPosition;
	private String jobCity;
	private Integer jobLife;
	/**
	 * Because the field name already starts with "get", its bean accessors are getGetGiftSum and
	 * setGetGiftSum. Renaming the field changes those accessor names, and any mapper that matches
	 * columns or JSON keys by property name depends on them.
	 */
	private Integer getGiftSum;
	private String likes;
	private String residentLocal;
	private String oftenGoLocal;
	/**
	 * Birth location is stored as an Integer id, while the other location fields hold text, so
	 * reading or changing it means going through a lookup rather than using the value directly.
	 */
	private Integer birthLocalId;
	private String mostFriendsLocal;
	private String extLike;
	/**
	 * The Transient marker excludes this attached User, and the Video below, from persistence
	 * mapping. They are filled only by code that loads them separately, and they stay null
	 * otherwise.
	 */
	@Transient
	private User user;
	@Transient
	private Video video;
	
	public String getJobCity() {
		return jobCity;
	}
	public void setJobCity(String jobCity) {
		this.jobCity = jobCity;
	}
	public String getExtLike() {
		return extLike;
	}
	public void setExtLike(String extLike) {
		this.extLike = extLike;
	}
	public Integer getGrade() {
		return grade;
	}
	public void setGrade(Integer grade) {
		this.grade = grade;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getJobField() {
		return jobField;
	}
	public void setJobField(String jobField) {
		this.jobField = jobField;
	}
	public String getJobPosition() {
		return jobPosition;
	}
	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}
	public Integer getJobLife() {
		return jobLife;
	}
	public void setJobLife(Integer jobLife) {
		this.jobLife = jobLife;
	}
	public Integer getGetGiftSum() {
		return getGiftSum;
	}
	public void setGetGiftSum(Integer getGiftSum) {
		this.getGiftSum = getGiftSum;
	}
	public String getLikes() {
		return likes;
	}
	public void setLikes(String likes) {
		this.likes = likes;
	}
	public String getResidentLocal() {
		return residentLocal;
	}
	public void setResidentLocal(String residentLocal) {
		this.residentLocal = residentLocal;
	}
	public String getOftenGoLocal() {
		return oftenGoLocal;
	}
	public void setOftenGoLocal(String oftenGoLocal) {
		this.oftenGoLocal = oftenGoLocal;
	}
	public Integer getBirthLocalId() {
		return birthLocalId;
	}
	public void setBirthLocalId(Integer birthLocalId) {
		this.birthLocalId = birthLocalId;
	}
	public String getMostFriendsLocal() {
		return mostFriendsLocal;
	}
	public void setMostFriendsLocal(String mostFriendsLocal) {
		this.mostFriendsLocal = mostFriendsLocal;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public Video getVideo() {
		return video;
	}
	public void setVideo(Video video) {
		this.video = video;
	}
}
