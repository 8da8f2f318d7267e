/*
 * Maps three file access modes to the string codes returned by toString, so callers get the code
 * rather than the constant name.
 */
package com.qcloud.cos.meta;

public enum FileAuthority {

    // 无效的ACL
    INVALID("eInvalid"),
    // 文件读写操作和删除、重命名操作都需要签名
    WPRIVATE("eWRPrivate"),
    // 文件读操作不需要签名，写操作(文件上传/删除/重命名和创建/删除/重命名目录)需要签名
    WPRIVATERPUBLIC("eWPrivateRPublic");

    // 权限
    private String authority;

    FileAuthority(String authority) {
        this.authority = authority;
    }

    @Override
    public String toString() {
        return authority;
    }
}
