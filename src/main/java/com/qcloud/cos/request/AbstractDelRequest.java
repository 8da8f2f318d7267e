package com.qcloud.cos.request;

/**
 * Only forwards the bucket name and path to the base constructor.
 */
public class AbstractDelRequest extends AbstractBaseRequest {


    /**
     * request初始化
     *
     * @param bucketName bucket名称
     * @param cosPath    存储路径
     */
    public AbstractDelRequest(String bucketName, String cosPath) {
        super(bucketName, cosPath);
    }
}
