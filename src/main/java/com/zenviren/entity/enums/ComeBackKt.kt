/*
 * Finds a code's text by linear scan; unknown codes get a fixed retry message.
 */
@file:JvmName("ComeBackKt")
package com.zenviren.entity.enums

fun getMsg(code:Int):String?{
    ComeBack.values().forEach {
        if (it.code==code){
            return it.explain
        }
    }

    return "失败，请重试"
}
