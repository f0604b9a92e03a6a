package com.dorrora.bbcloud.common_sdk.ext.util

import android.util.Log

const val TAG = "bbcloud"

/** Logs this text at error level. */
fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}

/** Logs msg at error level under the app tag. */
fun loge(msg: String) {
    Log.e(TAG, msg)
}

/** Logs this text at info level. */
fun String.logi(tag: String = TAG) {
    Log.i(tag, this)
}

/** Logs msg at info level under the app tag. */
fun logi(msg: String) {
    Log.i(TAG, msg)
}
