/*
 * Reads the whole stream as UTF-8 text into one string; the stream is left open.
 */
package com.zenviren.util

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 读出文本
 */
fun InputStream.readText(): String {
    val inputStreamReader = InputStreamReader(this, "utf-8")
    val bufferedReader = BufferedReader(inputStreamReader)
    return bufferedReader.readText()
}
