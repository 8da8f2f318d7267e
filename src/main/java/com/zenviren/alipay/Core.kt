/*
 * Builds the string of parameters used for signing: paraFilter drops empty values and the sign and
 * sign_type keys, and its result can be passed to createLinkString to be sorted and joined.
 */
package com.zenviren.alipay

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

object Core{
    fun paraFilter(params: Map<String, String>?): Map<String, String>{
        val result = HashMap<String, String>()
        // Null or empty input yields a new empty map, never null.
        if (params == null || params.isEmpty()) return result
        for( key in params.keys){
            val value = params[key]
            if (value == null || value=="" || key.equals("sign", true) || key.equals("sign_type", true)){
                continue
            }
            result[key] = value
        }
        return result
    }

    /**
     * 把数组所有元素排序，并按照“参数=参数值”的模式用“&”字符拼接成字符串

     * @param params
     * *            需要排序并参与字符拼接的参数组
     * *
     * @return 拼接后字符串
     */
    fun createLinkString(params: Map<String, String>): String {
        val keys = ArrayList<String>(params.keys)
        // Natural String order compares UTF-16 code units, so {b=2, a=1} becomes a=1&b=2 and
        // uppercase keys sort first.
        Collections.sort(keys)

        var preStr = ""

        val size = keys.size
        for (i in 0..size - 1) {
            val key = keys[i]
            val value = params[key]

            preStr = if (i == keys.size - 1) {//拼接时，不包括最后一个&字符
                "$preStr$key=$value"
            } else {
                "$preStr$key=$value&"
            }
        }

        return preStr
    }
}
