/*
 * Extension helpers that map a list or an array through a lambda and keep only non-null results,
 * in order.
 */
package com.zenviren.service

/**
 * 遍历list元素，去除返回为null的元素,返回返回值的list
 * eachVal(list){it*2}
 */
fun <T,V> List<T>.eachVal(body: (T) -> V?): List<V> {
    var ls :List<V> = listOf()
    this.forEach{
        // Null results are skipped and each kept value is appended. For example, [1,2,3] with { if
        // (it > 1) it * 2 else null } gives [4,6].
        it.let(body)?.let { value-> ls += value }
    }
    return ls
}

/**
 * 遍历array元素，去除返回为null的元素,返回返回值的list
 * eachVal(array){it*2}
 */
fun <T,V> Array<T>.eachVal(body: (T) -> V?): List<V> = this.toList().eachVal(body)
