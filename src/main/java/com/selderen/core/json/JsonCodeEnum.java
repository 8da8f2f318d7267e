/*
 * Codes carried by JsonResp; a fresh JsonResp starts as SUCC, and fa sets FAIL.
 */
package com.selderen.core.json;

/**
 * 返回码
 */
public enum JsonCodeEnum {
	SUCC, FAIL, EMPTY
}
