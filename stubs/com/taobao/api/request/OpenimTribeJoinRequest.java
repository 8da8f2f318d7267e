// Stand-in for the Taobao TOP SDK request com.taobao.api.request.OpenimTribeJoinRequest.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.OpenImUser;

/** 用户入群。 */
public class OpenimTribeJoinRequest implements TaobaoRequest<TaobaoResponse> {
	private OpenImUser user;
	private Long tribeId;

	public OpenImUser getUser() { return user; }
	public void setUser(OpenImUser user) { this.user = user; }
	public Long getTribeId() { return tribeId; }
	public void setTribeId(Long tribeId) { this.tribeId = tribeId; }

	public TaobaoResponse newResponse() { return new TaobaoResponse(); }
}
