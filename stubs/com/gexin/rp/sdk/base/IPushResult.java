// Stand-in for the Getui push SDK (gexin-rp-sdk-http, not on Maven Central): com.gexin.rp.sdk.base.IPushResult.
package com.gexin.rp.sdk.base;

import java.util.Map;

/** 推送结果：服务端应答，"result" 为 "ok" 即成功。 */
public interface IPushResult {
	Map<String, Object> getResponse();
}
