/*
 * User account entity with login fields, profile fields and an account type, plus two @Transient
 * fields the persistence mapping ignores.
 */
package com.zenviren.entity;

import com.zenviren.entity.enums.UserType;
import com.selderen.module.common.bottom.entity.Base;
import com.selderen.module.common.bottom.entity.enums.Gender;

import javax.persistence.Transient;

/**
 * 用户. 非列: info (用户资料), grade (等级, 由 UserInfo 填充)
 */
public class User extends Base {
	private String nickname;
	private String password;
	private String accountId;
	private UserType type;
	private String headPortrait;
	private String phoneNumber;
	/**
	 * Same Gender enum that keys the grade tables read by GlobalConfigServiceImpl.userGradeMapper
	 * and userGradeSort.
	 */
	private Gender gender;
	private Integer age;
	/**
	 * Not part of the user row; null until a caller sets the loaded profile.
	 */
	@Transient
	private UserInfo info;
	/**
	 * Integer rather than int, so null means no grade has been set on this object, distinct from
	 * grade 0.
	 */
	@Transient
	private Integer grade;

	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public UserType getType() {
		return type;
	}
	public void setType(UserType type) {
		this.type = type;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}
	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Gender getGender() {
		return gender;
	}
	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}

	public UserInfo getInfo() {
		return info;
	}
	public void setInfo(UserInfo info) {
		this.info = info;
	}

	public Integer getGrade() {
		return grade;
	}
	public void setGrade(Integer grade) {
		this.grade = grade;
	}
}
