// Stand-in for the Taobao TOP SDK base response com.taobao.api.TaobaoResponse (SDK not on Maven Central).
package com.taobao.api;

/** 响应基类：errorCode 为空即成功。 */
public class TaobaoResponse {
	private String errorCode;
	private String msg;

	public boolean isSuccess() {
		// The SDK version also requires an empty subCode.
		return errorCode == null;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
