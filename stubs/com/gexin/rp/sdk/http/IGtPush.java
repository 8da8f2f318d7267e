// Stand-in for the Getui push SDK client com.gexin.rp.sdk.http.IGtPush: an in-process push server
// that checks each request, records accepted messages with their targets in PUSHED and answers
// with the server's result map ("result" = "ok" on success).
package com.gexin.rp.sdk.http;

import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.Message;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.exceptions.RequestException;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** 推送客户端（进程内服务端）。 */
public class IGtPush {
	/** 已受理的推送，按到达顺序。 */
	public static final List<Pushed> PUSHED = Collections.synchronizedList(new ArrayList<>());
	private static final Map<String, ListMessage> CONTENTS = new ConcurrentHashMap<>();
	private static final AtomicLong SEQ = new AtomicLong();

	/** 一条已受理的推送；deviceToken 仅 APNs 单推有值。 */
	public static class Pushed {
		public final String appKey;
		public final Message message;
		public final List<Target> targets;
		public final String deviceToken;

		Pushed(String appKey, Message message, List<Target> targets, String deviceToken) {
			this.appKey = appKey;
			this.message = message;
			this.targets = targets;
			this.deviceToken = deviceToken;
		}
	}

	private final String host;
	private final String appKey;
	private final String masterSecret;

	public IGtPush(String host, String appKey, String masterSecret) {
		this.host = host;
		this.appKey = appKey;
		this.masterSecret = masterSecret;
	}

	public IPushResult pushMessageToSingle(SingleMessage message, Target target) {
		return send(message, Collections.singletonList(target), null);
	}

	public IPushResult pushAPNMessageToSingle(String appId, String deviceToken, SingleMessage message) {
		Target target = new Target();
		target.setAppId(appId);
		return send(message, Collections.singletonList(target), blank(deviceToken) ? "" : deviceToken);
	}

	public String getContentId(ListMessage message) {
		connect();
		String id = "OSL-" + SEQ.incrementAndGet();
		CONTENTS.put(id, message);
		return id;
	}

	public IPushResult pushMessageToList(String contentId, List<Target> targets) {
		ListMessage message = contentId == null ? null : CONTENTS.get(contentId);
		if (message == null) {
			connect();
			return answer("TaskIdNotExist", null);
		}
		return send(message, targets, null);
	}

	private IPushResult send(Message message, List<Target> targets, String deviceToken) {
		connect();
		String result = "ok";
		// Any non-blank appKey and masterSecret pass this check, whereas the Getui server rejects
		// a key and secret that do not belong to the app.
		if (blank(appKey) || blank(masterSecret)) result = "sign_error";
		else if (message == null || message.getData() == null) result = "MessageNull";
		else if ("".equals(deviceToken)) result = "TokenNull";
		else if (targets == null || targets.isEmpty()) result = "TargetListIsNullOrSizeIs0";
		else for (Target t : targets)
			if (t == null || blank(t.getAppId()) || (deviceToken == null && blank(t.getClientId()))) result = "TargetError";
		if ("ok".equals(result)) PUSHED.add(new Pushed(appKey, message, new ArrayList<>(targets), deviceToken));
		return answer(result, "ok".equals(result) ? "successed_online" : null);
	}

	private void connect() {
		// Only a blank host fails here, while the SDK's real network calls can also throw for a
		// host that cannot be reached.
		if (blank(host)) throw new RequestException("push host not set");
	}

	private static IPushResult answer(String result, String status) {
		Map<String, Object> rsp = new HashMap<>();
		rsp.put("result", result);
		if (status != null) rsp.put("status", status);
		return () -> rsp;
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
