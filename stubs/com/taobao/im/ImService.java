// Stand-in for the OpenIM access service com.taobao.im.ImService (not on Maven Central): holds the
// app key and one in-memory IM server client.
package com.taobao.im;

import com.taobao.api.TaobaoClient;
import com.taobao.api.domain.TribeInfo;

/** IM 接入：appKey 与客户端。 */
public class ImService {
	private String appKey = "local-im";
	private final TaobaoClient client = new TaobaoClient();

	public TaobaoClient getClient() {
		return client;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/** 建群，返回带 tribeId 的群信息。 */
	public TribeInfo createTribe(String name) {
		return client.createTribe(name);
	}
}
