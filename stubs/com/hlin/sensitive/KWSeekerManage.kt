// Stand-in for the sensitive-word library class com.hlin.sensitive.KWSeekerManage (not on Maven Central).
package com.hlin.sensitive

/** 按词库类型取 KWSeeker；未知类型抛 NoSuchElementException。 */
class KWSeekerManage(private val seekers: Map<String, KWSeeker>) {
    fun getKWSeeker(type: String): KWSeeker = seekers.getValue(type)
}
