/*
 * Holds a user's client-publisher settings: a Windows publisher version number, its download URL
 * and a configuration string. Every field is null until it is set.
 */
package com.zenviren.entity.po;

public class ClientSdk {
	
	private Long userId;//用户id
	/**
	 * The version is an Integer, so callers can compare versions numerically instead of comparing
	 * strings.
	 */
	private Integer publishWinVersion;
	private String publishWinDownUrl;
	/**
	 * The config is kept as one opaque String, and this class does not parse it.
	 */
	private String publishConfig;
	
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Integer getPublishWinVersion() {
		return publishWinVersion;
	}
	public void setPublishWinVersion(Integer publishWinVersion) {
		this.publishWinVersion = publishWinVersion;
	}
	public String getPublishWinDownUrl() {
		return publishWinDownUrl;
	}
	public void setPublishWinDownUrl(String publishWinDownUrl) {
		this.publishWinDownUrl = publishWinDownUrl;
	}
	public String getPublishConfig() {
		return publishConfig;
	}
	public void setPublishConfig(String publishConfig) {
		this.publishConfig = publishConfig;
	}
	
}
