/*
 * Carries an error code, message, user-facing prompt and log text through the network layer. It is
 * built either from explicit values or from an error entry and its cause.
 */
package com.dorrora.bbcloud.common_sdk.network

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString

class AppException : Exception {

    var errorMsg: String

    var errCode: Int

    var errorPrompt: String?

    var errorLog: String?

    constructor(
        errCode: Int,
        errorMsg: String?,
        errorPrompt: String? = "",
        errorLog: String? = ""
    ) : super(errorMsg) {
        this.errorMsg = errorMsg ?: toResString(
            R.string.app_error_info_1000
        )
        this.errCode = errCode
        this.errorPrompt = errorPrompt
        // A null log falls back to the message, but an explicit empty string is kept.
        this.errorLog = errorLog ?: this.errorMsg
    }

    /**
     * Passes no message to Exception. errorPrompt is a localized string chosen by key, empty for
     * 1004, and the raw value for any other key.
     */
    constructor(error: Error, e: Throwable?) : super() {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
        errorPrompt = when (error.key) {
            1000 -> toResString((R.string.app_error_info_1000))
            1001 -> toResString((R.string.app_error_info_1001))
            1002 -> toResString((R.string.app_error_info_1002))
            1004 -> ""
            1006 -> toResString((R.string.app_error_info_1006))
            else -> error.value
        }
    }
}
