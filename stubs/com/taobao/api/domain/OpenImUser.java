// Stand-in for the Taobao TOP SDK domain class com.taobao.api.domain.OpenImUser (tribe member id).
package com.taobao.api.domain;

/** 入群用户标识。 */
public class OpenImUser {
	private String uid;
	private Boolean taobaoAccount;
	private String appKey;

	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public Boolean getTaobaoAccount() { return taobaoAccount; }
	public void setTaobaoAccount(Boolean taobaoAccount) { this.taobaoAccount = taobaoAccount; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
}
