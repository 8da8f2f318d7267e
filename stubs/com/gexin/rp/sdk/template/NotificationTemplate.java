// Stand-in for the Getui push SDK class com.gexin.rp.sdk.template.NotificationTemplate.
package com.gexin.rp.sdk.template;

/** 通知栏模板。 */
public class NotificationTemplate extends AbstractTemplate {
	private String title;
	private String text;
	private String logo;
	private boolean ring;
	private boolean vibrate;
	private boolean clearable;
	private int transmissionType;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getLogo() { return logo; }
	public void setLogo(String logo) { this.logo = logo; }
	public boolean isRing() { return ring; }
	public void setIsRing(boolean ring) { this.ring = ring; }
	public boolean isVibrate() { return vibrate; }
	public void setIsVibrate(boolean vibrate) { this.vibrate = vibrate; }
	public boolean isClearable() { return clearable; }
	public void setIsClearable(boolean clearable) { this.clearable = clearable; }
	public int getTransmissionType() { return transmissionType; }
	public void setTransmissionType(int transmissionType) { this.transmissionType = transmissionType; }
}
