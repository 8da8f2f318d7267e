package com.zenviren.service

import com.zenviren.mapper.SensitiveWordsMapper

interface SensitiveWordsService : SensitiveWordsMapper{
    /**
     * 敏感词过滤，请验证使用
     * @param str 敏感词条
     * @return String 过滤
     */
    fun ft(str:String):String

    /**
     * The result is a non-null String, so an unknown id cannot be reported as null.
     */
    fun findWordById(id: Long):String
}
