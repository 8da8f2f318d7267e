// Stand-in for the Taobao TOP SDK client (TaobaoClient) talking to the OpenIM server: an in-memory
// IM server that keeps the users and tribe members it was sent and answers from that state.
package com.taobao.api;

import com.taobao.api.domain.TribeInfo;
import com.taobao.api.domain.Userinfos;
import com.taobao.api.request.OpenimTribeJoinRequest;
import com.taobao.api.request.OpenimUsersAddRequest;
import com.taobao.api.request.OpenimUsersUpdateRequest;

import java.util.*;

/** 内存版 OpenIM 服务端：用户增改、建群、入群。 */
public class TaobaoClient {
	private final Map<String, Userinfos> users = new LinkedHashMap<>();
	private final Map<Long, TribeInfo> tribes = new LinkedHashMap<>();
	private final Map<Long, Set<String>> members = new HashMap<>();
	private long nextTribeId = 1;

	/**
	 * The SDK's TaobaoClient is an interface whose implementations send any request type over
	 * HTTP; here only three types are handled and any other throws.
	 */
	public synchronized <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
		T rsp = request.newResponse();
		List<String> failed = new ArrayList<>();
		if (request instanceof OpenimUsersAddRequest) {
			for (Userinfos u : ((OpenimUsersAddRequest) request).getUserinfos()) {
				if (u.getUserid() == null || users.containsKey(u.getUserid())) failed.add(u.getUserid());
				else users.put(u.getUserid(), u);
			}
		} else if (request instanceof OpenimUsersUpdateRequest) {
			for (Userinfos u : ((OpenimUsersUpdateRequest) request).getUserinfos()) {
				if (u.getUserid() == null || !users.containsKey(u.getUserid())) failed.add(u.getUserid());
				else users.put(u.getUserid(), u);
			}
		} else if (request instanceof OpenimTribeJoinRequest) {
			OpenimTribeJoinRequest join = (OpenimTribeJoinRequest) request;
			String uid = join.getUser() == null ? null : join.getUser().getUid();
			if (uid == null || !tribes.containsKey(join.getTribeId())) failed.add(uid);
			else members.get(join.getTribeId()).add(uid);
		} else {
			throw new ApiException("unsupported request: " + request.getClass().getName());
		}
		if (!failed.isEmpty()) {
			rsp.setErrorCode("15");
			rsp.setMsg("failed: " + failed);
		}
		return rsp;
	}

	/**
	 * No SDK client has this method; the OpenIM API creates tribes through a request.
	 */
	public synchronized TribeInfo createTribe(String name) {
		TribeInfo tribe = new TribeInfo();
		tribe.setTribeId(nextTribeId++);
		tribe.setName(name);
		tribes.put(tribe.getTribeId(), tribe);
		members.put(tribe.getTribeId(), new LinkedHashSet<>());
		return tribe;
	}

	/** 已登记用户，按 userid。 */
	public synchronized Map<String, Userinfos> getUsers() {
		return new LinkedHashMap<>(users);
	}

	/** 群成员 uid；未知群为空集。 */
	public synchronized Set<String> getTribeMembers(Long tribeId) {
		return new LinkedHashSet<>(members.getOrDefault(tribeId, Collections.emptySet()));
	}
}
