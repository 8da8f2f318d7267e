/*
 * Copies an input stream into this output stream in 2048-byte chunks until read returns -1, then
 * closes both unless isClose is false.
 */
package com.zenviren.util

import java.io.InputStream
import java.io.OutputStream

/**
 * OutputStream写入InputStream
 */
fun OutputStream.write(input: InputStream, isClose: Boolean = true) {
    val b = ByteArray(2048)//缓存数组
    var n = input.read(b)
    while (n > 0) {
        write(b, 0, n)
        n = input.read(b)
    }
    if (isClose) {
        close()
        input.close()
    }
}
