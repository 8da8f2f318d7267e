package com.zenviren.util

import com.selderen.utils.Base64Util

/**
 * 数组转字符串
 * @receiver Array<Byte>
 * @return String
 */
fun ByteArray.getFromStr(): String {
    val hex = StringBuilder()
    var byteHex = ""
    for (n in this.indices) {
        // Masking with 0xFF maps negative bytes to 0-255, e.g. -1 gives "ff".
        byteHex = Integer.toHexString(this[n].toInt() and 0XFF)
        // Pads so every byte is two characters, e.g. 10 gives "0a".
        if (byteHex.length == 1) {
            hex.append('0')
        }
        hex.append(byteHex)
    }
    return hex.toString()
}

/**
 * 字节数组转字符串
 * @receiver ByteArray
 * @param charset String
 * @return String
 */
fun ByteArray.fromStr(charset: String = "UTF-8"): String {
    return String(this, charset(charset))
}

/**
 * 编码
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.getBaseEncoder(): String {
    return Base64Util.encoder(this)
}
