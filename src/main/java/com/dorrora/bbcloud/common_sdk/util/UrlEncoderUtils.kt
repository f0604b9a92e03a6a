/*
 * Reports whether a string already contains a percent-escape, meaning a '%' followed by two hex
 * digits. The class cannot be instantiated, because the init block throws even if the private
 * constructor is reached.
 */
package com.dorrora.bbcloud.common_sdk.util

class UrlEncoderUtils private constructor() {

    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        private fun isValidHexChar(c: Char): Boolean {
            return c in '0'..'9' || (c in 'a'..'f') || c in ('A'..'F')
        }

        /**
         * 判断URL是否含有编码
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            var result = false
            val len = str.length
            for (i in 0 until len) {
                val ch = str[i]
                if (ch == '%') {
                    // The check needs two characters after the '%', so "%20" counts but "100%" and
                    // "%2" do not.
                    if (i + 2 < str.length) {
                        val c1 = str[i + 1]
                        val c2 = str[i + 2]
                        result = isValidHexChar(c1) && isValidHexChar(c2)
                    }
                    // The scan stops at the first valid escape, so a later malformed '%' cannot
                    // reset the result to false.
                    if (result) {
                        break
                    }
                }
            }
            return result
        }
    }

}
