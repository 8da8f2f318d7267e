/*
 * Bundles an Inner object and a WechatUser object in one holder. Both start null, and there is no
 * logic linking the two.
 */
package com.zenviren.entity.po;

public class WechatUserPo {
	
	private Inner inner;
	private WechatUser wechatUser;
	
	public Inner getInner() {
		return inner;
	}
	public void setInner(Inner inner) {
		this.inner = inner;
	}
	public WechatUser getWechatUser() {
		return wechatUser;
	}
	public void setWechatUser(WechatUser wechatUser) {
		this.wechatUser = wechatUser;
	}
	
}
