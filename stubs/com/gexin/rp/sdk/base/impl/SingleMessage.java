// Stand-in for the Getui push SDK class com.gexin.rp.sdk.base.impl.SingleMessage.
package com.gexin.rp.sdk.base.impl;

/** 单推消息。 */
public class SingleMessage extends Message {
	private int pushNetWorkType;

	public int getPushNetWorkType() { return pushNetWorkType; }
	public void setPushNetWorkType(int pushNetWorkType) { this.pushNetWorkType = pushNetWorkType; }
}
