// Stand-in for the Taobao TOP SDK request com.taobao.api.request.OpenimUsersAddRequest.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.domain.Userinfos;
import com.taobao.api.response.OpenimUsersAddResponse;

import java.util.List;

/** 批量添加 IM 用户。 */
public class OpenimUsersAddRequest implements TaobaoRequest<OpenimUsersAddResponse> {
	private List<Userinfos> userinfos;

	public List<Userinfos> getUserinfos() { return userinfos; }
	public void setUserinfos(List<Userinfos> userinfos) { this.userinfos = userinfos; }

	public OpenimUsersAddResponse newResponse() { return new OpenimUsersAddResponse(); }
}
