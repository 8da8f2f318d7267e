// Stand-in for the Getui push SDK base message com.gexin.rp.sdk.base.impl.Message.
package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.template.AbstractTemplate;

/** 消息基类：模板与离线设置。 */
public class Message {
	private AbstractTemplate data;
	private boolean offline;
	private long offlineExpireTime;

	public AbstractTemplate getData() { return data; }
	public void setData(AbstractTemplate data) { this.data = data; }
	public boolean isOffline() { return offline; }
	public void setOffline(boolean offline) { this.offline = offline; }
	public long getOfflineExpireTime() { return offlineExpireTime; }
	public void setOfflineExpireTime(long offlineExpireTime) { this.offlineExpireTime = offlineExpireTime; }
}
