/*
 * Lists four signing algorithms as plain constants without fields or methods.
 */
package com.zenviren.util.wechat;

/**
 * 签名方式
 */
public enum SignType {
	MD5,
	RSA,
	RSA2,
	HMACSHA256
}
