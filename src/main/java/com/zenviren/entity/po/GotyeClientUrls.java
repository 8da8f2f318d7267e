/*
 * Groups five client URL strings in one bean: a chat URL, an education visitor URL, a PC live
 * publisher URL, and share URLs for the publisher and for the visitor. The class has no logic;
 * each getter returns what its setter last stored, or null if nothing was set.
 */
package com.zenviren.entity.po;

public class GotyeClientUrls {
	
	private String modChatUrl;
	private String educVisitorUrl;
	private String pcLivePublisherUrl;
	/**
	 * The two share URLs are kept as separate fields, one for the publisher side and one for the
	 * visitor side, so callers must pick the field that matches the role of the viewer.
	 */
	private String modPublisherShareUrl;
	private String modVisitorShareUrl;
	
	public String getModChatUrl() {
		return modChatUrl;
	}
	public void setModChatUrl(String modChatUrl) {
		this.modChatUrl = modChatUrl;
	}
	public String getEducVisitorUrl() {
		return educVisitorUrl;
	}
	public void setEducVisitorUrl(String educVisitorUrl) {
		this.educVisitorUrl = educVisitorUrl;
	}
	public String getPcLivePublisherUrl() {
		return pcLivePublisherUrl;
	}
	public void setPcLivePublisherUrl(String pcLivePublisherUrl) {
		this.pcLivePublisherUrl = pcLivePublisherUrl;
	}
	public String getModPublisherShareUrl() {
		return modPublisherShareUrl;
	}
	public void setModPublisherShareUrl(String modPublisherShareUrl) {
		this.modPublisherShareUrl = modPublisherShareUrl;
	}
	public String getModVisitorShareUrl() {
		return modVisitorShareUrl;
	}
	public void setModVisitorShareUrl(String modVisitorShareUrl) {
		this.modVisitorShareUrl = modVisitorShareUrl;
	}
}
