package com.dorrora.bbcloud.common_sdk.ext

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Item click listener that ignores clicks coming within interval ms of the last one handled.
 */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 500,
    onClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var lastClick = -1L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < interval) return@setOnItemClickListener
        lastClick = now
        onClick(adapter, view, position)
    }
}

/**
 * Item child click listener that ignores clicks coming within interval ms of the last one handled.
 */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    interval: Long = 500,
    onClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var lastClick = -1L
    setOnItemChildClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < interval) return@setOnItemChildClickListener
        lastClick = now
        onClick(adapter, view, position)
    }
}
