/*
 * NO_OVER_WRITE is declared first, so its ordinal is 0.
 */
package com.qcloud.cos.meta;

public enum OverWrite {
    // 表示不覆盖同名文件
    NO_OVER_WRITE,
    // 表示覆盖同名文件
    OVER_WRITE
}
