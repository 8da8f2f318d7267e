/*
 * Draws each digit independently from the per-thread ThreadLocalRandom; length 4 may give 0071,
 * and 0 or less gives an empty string.
 */
package com.selderen.utils

import java.util.concurrent.ThreadLocalRandom

/**
 * 随机数
 */
object RandomUtils {
    /** length 位随机数字串（可以 0 开头） */
    @JvmStatic
    fun randomNumber(length: Int): String {
        val random = ThreadLocalRandom.current()
        return (1..length).joinToString("") { random.nextInt(10).toString() }
    }
}
