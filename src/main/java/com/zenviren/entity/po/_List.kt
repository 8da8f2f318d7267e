/*
 * Copying helpers for lists, arrays and maps that build new read-only collections and leave the
 * receiver unchanged. removes and both removeRArr forms go through Array.remove.
 */
package com.zenviren.entity.po

inline fun <reified T> List<T>.removes(rs: List<T>): List<T> {
  return this.toTypedArray().remove(rs.toTypedArray())
}

inline fun <T, R> List<T>.each(body: (T) -> R): List<R> {
  var ls: List<R> = listOf()
  this.forEach {
    // Each += allocates a new list, so n items cost O(n²) copying.
    ls += body(it)
  }
  return ls
}

// Returns the elements of this array that are not contained in arr
fun <T> Array<T>.remove(arr: Array<T>): List<T> {
  var kept: List<T> = listOf()
  this.forEach {
    // Matches by equals, so duplicates go together: [1,2,2,3].remove([2]) gives [1,3].
    val contained = arr.contains(it)
    if ( contained.not() ) {
      kept += it
    }
  }
  return kept
}

inline fun <reified T> Array<T>.remove(arr: T) = this.remove(arrayOf(arr))

inline fun <reified T> Array<T>.removeRArr(arr: Array<T>) = this.remove(arr).toTypedArray()

inline fun <reified T> Array<T>.removeRArr(arr: T) = this.remove(arrayOf(arr)).toTypedArray()

fun <K, V> Map<K, V>.removeByKey(key: K): Map<K, V> {
  var newMap: Map<K, V> = mapOf()
  this.forEach {
    if ( key != it.key ) {
      newMap += (it.key to it.value)
    }
  }
  return newMap
}

/**
 * Same body as removeByKey: returns a copy without key.
 */
fun <K, V> Map<K, V>.plusByValueNotExt(key: K): Map<K, V> {
  var newMap: Map<K, V> = mapOf()
  this.forEach {
    if ( key != it.key ) {
      newMap += (it.key to it.value)
    }
  }
  return newMap
}

// Copies the map, replacing the value stored under key
fun <K, V> Map<K, V>.update(key: K, value: V): Map<K, V> {
  var newMap: Map<K, V> = mapOf()
  this.forEach {
    if ( key != it.key ) {
      newMap += (it.key to it.value)
      return@forEach
    }
    // An absent key is never added; the result is then just a copy.
    newMap += (it.key to value)
  }
  return newMap
}
