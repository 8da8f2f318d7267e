// Stand-in for the Getui push SDK class com.gexin.rp.sdk.base.impl.Target.
package com.gexin.rp.sdk.base.impl;

/** 推送目标：appId + clientId。 */
public class Target {
	private String appId;
	private String clientId;

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
}
