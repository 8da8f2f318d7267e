// Stand-in for the Taobao TOP SDK request interface com.taobao.api.TaobaoRequest (SDK not on Maven Central).
package com.taobao.api;

/** 请求接口：T 为其响应类型。 */
public interface TaobaoRequest<T extends TaobaoResponse> {
	T newResponse();
}
