/*
 * Posts url-encoded forms through one shared OkHttp client and returns the body text.
 */
package com.selderen.utils

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.http.message.BasicNameValuePair
import java.io.IOException

/**
 * HTTP 请求（okhttp3）
 */
object OkHttpUtil {
    private val client = OkHttpClient()

    /** 以 application/x-www-form-urlencoded 表单 POST，返回响应体文本；非 2xx 时抛 IOException */
    @JvmStatic
    @Throws(IOException::class)
    fun post(url: String, params: List<BasicNameValuePair>): String {
        val form = FormBody.Builder()
        // A null value is sent as an empty field rather than dropped.
        for (p in params) form.add(p.name, p.value ?: "")
        val request = Request.Builder().url(url).post(form.build()).build()
        // use closes the response on every path, including the thrown IOException; a missing body
        // gives an empty string.
        client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}: $url")
            return resp.body?.string() ?: ""
        }
    }
}
