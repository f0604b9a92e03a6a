package com.dorrora.bbcloud.common_sdk.ext

/**
 * Constrains [value] to the given range.
 *
 * @param min minimum value (0.0f by default)
 * @param max maximum value (100.0f by default)
 * @return A [Float] that within the range ([min]..[max])
 */
fun constrain(value: Float, min: Float = 0.0f, max: Float = 100.0f): Float {
    var result = value
    // The max check runs first: if min > max, max wins, so constrain(5f, 10f, 0f) returns 0. NaN
    // fails both comparisons and is returned unchanged.
    if (result > max) {
        result = max
    } else if (result < min) {
        result = min
    }
    return result
}

/**
 * Constrains [value] to the given range.
 *
 * @param min minimum value (0 by default)
 * @param max maximum value (100 by default)
 * @return A [Int] that within the range ([min]..[max])
 */
fun constrain(value: Int, min: Int = 0, max: Int = 100): Int {
    var result = value
    // Same order as the Float version: a value above max gives max even when min > max.
    if (result > max) {
        result = max
    } else if (result < min) {
        result = min
    }
    return result
}

/**
 * Constrains [value] to the given range.
 *
 * @param min minimum value (0 by default)
 * @param max maximum value (100 by default)
 * @return A [Long] that within the range ([min]..[max])
 */
fun constrain(value: Long, min: Long = 0, max: Long = 100): Long {
    // With the default range 0..100, constrain(250L) gives 100 and constrain(-3L) gives 0.
    var result = value
    if (result > max) {
        result = max
    } else if (result < min) {
        result = min
    }
    return result
}
