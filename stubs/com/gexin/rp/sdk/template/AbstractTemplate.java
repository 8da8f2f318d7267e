// Stand-in for the Getui push SDK template base com.gexin.rp.sdk.template.AbstractTemplate.
package com.gexin.rp.sdk.template;

/** 模板基类：appId、appkey。 */
public abstract class AbstractTemplate {
	private String appId;
	private String appkey;

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getAppkey() { return appkey; }
	public void setAppkey(String appkey) { this.appkey = appkey; }
}
