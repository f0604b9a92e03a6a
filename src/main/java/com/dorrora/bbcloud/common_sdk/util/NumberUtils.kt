package com.dorrora.bbcloud.common_sdk.util

import kotlin.random.Random

object NumberUtils {

    /** A random whole number from min to max, both included. */
    fun getRandomNumber(min: Int, max: Int): Long {
        return Random.nextLong(min.toLong(), max.toLong() + 1)
    }
}
