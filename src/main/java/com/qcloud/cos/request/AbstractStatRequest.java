package com.qcloud.cos.request;

/**
 * Only forwards the bucket name and path to the base constructor.
 */
public class AbstractStatRequest extends AbstractBaseRequest {

    /**
     * rquest 初始化
     *
     * @param bucketName bucket名称
     * @param cosPath    存储路径
     */
    public AbstractStatRequest(String bucketName, String cosPath) {
        super(bucketName, cosPath);
    }
}
