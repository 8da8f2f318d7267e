// Stand-in for the Taobao TOP SDK request com.taobao.api.request.OpenimUsersUpdateRequest.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Userinfos;

import java.util.List;

/** 批量更新 IM 用户。 */
public class OpenimUsersUpdateRequest implements TaobaoRequest<TaobaoResponse> {
	private List<Userinfos> userinfos;

	public List<Userinfos> getUserinfos() { return userinfos; }
	public void setUserinfos(List<Userinfos> userinfos) { this.userinfos = userinfos; }

	/**
	 * Gives a plain TaobaoResponse; the SDK uses OpenimUsersUpdateResponse.
	 */
	public TaobaoResponse newResponse() { return new TaobaoResponse(); }
}
