package com.dorrora.bbcloud.common_sdk.appenum

/**
 * Languages the user can choose, in the order the language screen lists them. code is the value
 * sent to the server as languageType.
 */
enum class LanguageType(val code: Int, private val type: String) {
    EN(0, "en"),
    ZH(1, "zh"),
    ZH_TW(2, "zh-TW"),
    KO(3, "ko"),
    ES(4, "es"),
    JA(5, "ja"),
    TH(6, "th"),
    VI(7, "vi"),
    FIL(8, "fil"),
    PT(9, "pt"),
    MS(10, "ms"),
}
