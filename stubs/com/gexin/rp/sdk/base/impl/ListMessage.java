// Stand-in for the Getui push SDK class com.gexin.rp.sdk.base.impl.ListMessage.
package com.gexin.rp.sdk.base.impl;

/** 列表推送消息。 */
public class ListMessage extends Message {
}
