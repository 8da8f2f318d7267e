// Stand-in for the Getui push SDK class com.gexin.rp.sdk.template.TransmissionTemplate.
package com.gexin.rp.sdk.template;

import java.util.LinkedHashMap;
import java.util.Map;

/** 透传模板，可带 iOS 推送信息。 */
public class TransmissionTemplate extends AbstractTemplate {
	private int transmissionType;
	private String transmissionContent;
	private Map<String, Object> pushInfo;

	public int getTransmissionType() { return transmissionType; }
	public void setTransmissionType(int transmissionType) { this.transmissionType = transmissionType; }
	public String getTransmissionContent() { return transmissionContent; }
	public void setTransmissionContent(String transmissionContent) { this.transmissionContent = transmissionContent; }
	public Map<String, Object> getPushInfo() { return pushInfo; }

	public void setPushInfo(String actionLocKey, int badge, String message, String sound, String payload,
			String locKey, String locArgs, String launchImage) {
		pushInfo = new LinkedHashMap<>();
		pushInfo.put("actionLocKey", actionLocKey);
		pushInfo.put("badge", badge);
		pushInfo.put("message", message);
		pushInfo.put("sound", sound);
		pushInfo.put("payload", payload);
		pushInfo.put("locKey", locKey);
		pushInfo.put("locArgs", locArgs);
		pushInfo.put("launchImage", launchImage);
	}
}
