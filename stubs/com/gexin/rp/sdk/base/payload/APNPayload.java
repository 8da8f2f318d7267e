// Stand-in for the Getui push SDK class com.gexin.rp.sdk.base.payload.APNPayload.
package com.gexin.rp.sdk.base.payload;

import java.util.LinkedHashMap;
import java.util.Map;

/** APNs 负载：提示、content-available、自定义字段。 */
public class APNPayload {
	private DictionaryAlertMsg alertMsg;
	private int contentAvailable;
	private final Map<String, Object> customMsg = new LinkedHashMap<>();

	public DictionaryAlertMsg getAlertMsg() { return alertMsg; }
	public void setAlertMsg(DictionaryAlertMsg alertMsg) { this.alertMsg = alertMsg; }
	public int getContentAvailable() { return contentAvailable; }
	public void setContentAvailable(int contentAvailable) { this.contentAvailable = contentAvailable; }
	public Map<String, Object> getCustomMsg() { return customMsg; }
	public void addCustomMsg(String key, Object value) { customMsg.put(key, value); }

	/** 提示：标题与正文。 */
	public static class DictionaryAlertMsg {
		private String title;
		private String body;

		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public String getBody() { return body; }
		public void setBody(String body) { this.body = body; }
	}
}
