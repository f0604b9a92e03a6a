package com.dorrora.bbcloud.common_sdk.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatUtil {

    private fun format(value: Double): String {
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(value)
    }

    /**
     * A file size as text with the largest fitting unit, e.g. 1536 -> "1.5KB"; null for a
     * negative size.
     */
    fun byteToFormat(bytes: Long): String? {
        if (bytes < 0) return null
        val kb = 1024.0
        return when {
            bytes < kb -> "${bytes}B"
            bytes < kb * kb -> "${format(bytes / kb)}KB"
            bytes < kb * kb * kb -> "${format(bytes / (kb * kb))}MB"
            else -> "${format(bytes / (kb * kb * kb))}GB"
        }
    }

    /** A count in millions with up to two decimals, e.g. 1234567 -> "1.23" (the caller adds "M"). */
    fun formattedDecimal(count: Int): String {
        return format(count / 1_000_000.0)
    }
}
