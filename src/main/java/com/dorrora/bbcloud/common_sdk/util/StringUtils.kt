/*
 * Small string helpers: one builds an id from a prefix plus the current epoch milliseconds, one
 * splits a string around a separator into a trimmed pair that can be swapped, and one fills URL
 * placeholders.
 */
package com.dorrora.bbcloud.common_sdk.util

object StringUtils {
    fun formatClickId(prefix: String): String {
        return prefix + com.blankj.utilcode.util.TimeUtils.getNowMills()
    }

    /**
     * 按分隔符拆分为两段并去除首尾空白，swap 为 true 时交换两段顺序
     */
    fun splitAndSwap(
        source: String?,
        separator: String?,
        swap: Boolean = false,
        useLast: Boolean = false
    ): Pair<String, String> {
        // A null or empty source gives two empty strings, and an empty separator gives the source
        // unchanged in both slots.
        if (source.isNullOrEmpty()) return "" to ""
        if (separator.isNullOrEmpty()) return source to source

        val splitIndex = if (useLast) {
            val firstIndex = source.indexOf(separator)
            if (firstIndex != -1) source.indexOf(separator, firstIndex + 1) + 1 else -1
        } else {
            source.indexOf(separator)
        }

        if (splitIndex == -1) return source to source

        val firstPart = source.substring(0, splitIndex).trim()
        val secondPart = source.substring(splitIndex - 1 + separator.length).trim()

        return if (swap) {
            secondPart to firstPart
        } else {
            firstPart to secondPart
        }
    }

    /**
     * 替换 url 中的 {click_id} 与 {advertising_id} 占位符
     */
    fun formatAgentUpAppUrl(url:String, click_id:String, advertising_id:String):String{
        // Every occurrence of each placeholder is replaced, and the values go in exactly as given,
        // without URL encoding.
        return url.replace("{click_id}",click_id).replace("{advertising_id}",advertising_id)
    }
}
