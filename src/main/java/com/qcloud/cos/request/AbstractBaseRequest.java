/*
 * Holds the bucket name and COS path that every COS request type shares; both are fixed once
 * constructed.
 */
package com.qcloud.cos.request;

/**
 * COS 请求基类：保存 bucket 名称与存储路径
 */
public abstract class AbstractBaseRequest {
	/** bucket名称 */
	protected final String bucketName;
	/** 存储路径 */
	protected final String cosPath;

	public AbstractBaseRequest(String bucketName, String cosPath) {
		this.bucketName = bucketName;
		this.cosPath = cosPath;
	}
}
