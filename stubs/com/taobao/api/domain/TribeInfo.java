// Stand-in for the Taobao TOP SDK domain class com.taobao.api.domain.TribeInfo (OpenIM tribe).
package com.taobao.api.domain;

/** 群信息。 */
public class TribeInfo {
	private Long tribeId;
	private String name;

	public Long getTribeId() { return tribeId; }
	public void setTribeId(Long tribeId) { this.tribeId = tribeId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
