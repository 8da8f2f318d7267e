/*
 * Appends map entries to a URL as k=v query pairs joined by &, without escaping.
 */
package com.zenviren.util

/**
 * URL地址
 */
object UrlUtil {
    val PARAM_SPLIT = "?"

    /**
     * 参数添加
     * @param url String
     * @param map MutableMap<String, String>
     * @return String
     */
    fun paramAdd(url: String, map: MutableMap<String, String>): String {
        var param = ""
        for ((k,v) in map) {
            if (param.isNotEmpty()) {
                param += "&"
            }
            param += "$k=$v"
        }
        // Uses ? if the url has none yet, otherwise &; e.g. "a?x=1" plus {y=2} gives "a?x=1&y=2".
        // An empty map still appends the separator.
        val split = if (url.indexOf(PARAM_SPLIT) < 0) {
            PARAM_SPLIT
        } else {
            "&"
        }
        return url + split + param
    }
}
