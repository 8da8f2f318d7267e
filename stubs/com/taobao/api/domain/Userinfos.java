// Stand-in for the Taobao TOP SDK domain class com.taobao.api.domain.Userinfos (OpenIM user).
package com.taobao.api.domain;

/** OpenIM 用户资料。 */
public class Userinfos {
	private String nick;
	private String iconUrl;
	private String mobile;
	private String userid;
	private String password;
	private String remark;
	private String extra;
	private String career;
	private String vip;
	private String address;
	private Long age;

	public String getNick() { return nick; }
	public void setNick(String nick) { this.nick = nick; }
	public String getIconUrl() { return iconUrl; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getUserid() { return userid; }
	public void setUserid(String userid) { this.userid = userid; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getExtra() { return extra; }
	public void setExtra(String extra) { this.extra = extra; }
	public String getCareer() { return career; }
	public void setCareer(String career) { this.career = career; }
	public String getVip() { return vip; }
	public void setVip(String vip) { this.vip = vip; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public Long getAge() { return age; }
	public void setAge(Long age) { this.age = age; }
}
