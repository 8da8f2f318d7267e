/*
 * Generic response body: ok and fa build success and failure bodies, and succ and data chain
 * further values onto an existing one.
 */
package com.selderen.core.json;

/**
 * 统一 JSON 返回体: 状态码, 提示, 数据, 总数
 */
public class JsonResp<T> {
	/**
	 * Defaults to SUCC, so a body from the constructor reports success until setCode changes it.
	 */
	private JsonCodeEnum code = JsonCodeEnum.SUCC;
	private String msg;
	private T data;
	/**
	 * Stays null unless setCount is called; none of the factories set it.
	 */
	private Integer count;

	public static <T> JsonResp<T> ok(String msg, T data) {
		JsonResp<T> resp = new JsonResp<>();
		resp.setSucc(msg, data);
		return resp;
	}

	public static <T> JsonResp<T> fa(String msg) {
		JsonResp<T> resp = new JsonResp<>();
		resp.setCode(JsonCodeEnum.FAIL);
		resp.setMsg(msg);
		return resp;
	}

	public void setSucc(String msg, T data) {
		this.code = JsonCodeEnum.SUCC;
		this.msg = msg;
		this.data = data;
	}

	/**
	 * Sets only the message, so a FAIL body stays FAIL.
	 */
	public JsonResp<T> succ(String msg) {
		this.msg = msg;
		return this;
	}

	public JsonResp<T> data(T data) {
		this.data = data;
		return this;
	}

	public JsonCodeEnum getCode() {
		return code;
	}
	public void setCode(JsonCodeEnum code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
}
