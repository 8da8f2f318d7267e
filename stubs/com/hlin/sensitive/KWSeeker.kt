// Stand-in for the sensitive-word library class com.hlin.sensitive.KWSeeker (not on Maven Central).
package com.hlin.sensitive

import java.util.concurrent.ConcurrentHashMap

/**
 * 敏感词查找替换：每处命中（同一位置取最长词）按字数换成 '*'。
 */
class KWSeeker(words: Set<KeyWord>) {
    private val words: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        addWord(words.toTypedArray())
    }

    fun addWord(kws: Array<KeyWord>) {
        kws.forEach { if (!it.word.isNullOrEmpty()) words.add(it.word) }
    }

    fun remove(word: String) {
        words.remove(word)
    }

    fun replaceWords(text: String): String {
        val sorted = words.sortedByDescending { it.length }
        val out = StringBuilder(text)
        var i = 0
        while (i < text.length) {
            val hit = sorted.firstOrNull { text.startsWith(it, i) }
            if (hit == null) i++ else {
                for (j in i until i + hit.length) out.setCharAt(j, '*')
                i += hit.length
            }
        }
        return out.toString()
    }
}
