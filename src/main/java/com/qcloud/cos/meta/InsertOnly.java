package com.qcloud.cos.meta;

/**
 * 文件夹/文件上传时是否覆盖同名目录/文件<p>
 */
public enum InsertOnly {
    // 表示覆盖同名目录和文件
    OVER_WRITE,
    // 表示不覆盖同名目录和文件
    NO_OVER_WRITE
}
