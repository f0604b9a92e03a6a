package com.dorrora.bbcloud.common_sdk.ext.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows msg as a short toast; callable from any thread (shown on the main thread). Null or empty
 * text shows nothing.
 */
@JvmName("toastMsg")
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Shows this text as a short toast (see toast(msg)). */
fun String?.toast() {
    toast(this)
}
