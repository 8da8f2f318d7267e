// Stand-in for the sensitive-word library class com.hlin.sensitive.KeyWord (not on Maven Central).
package com.hlin.sensitive

/** 一个敏感词（空词不参与匹配）。 */
data class KeyWord(val word: String?)
