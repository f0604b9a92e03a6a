package com.dorrora.bbcloud.common_sdk.ext.view

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within interval ms of the last one handled (0 lets
 * every click through).
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action(it)
    }
}
