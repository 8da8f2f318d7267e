/*
 * Signature algorithms for requests; MD5 is the only one listed.
 */
package com.zenviren.wechat.enums

enum class SignType {
    //常用
    MD5,
}
