/*
 * Keeps a parent container from taking over a touch gesture that starts on a ViewGroup, so the
 * view handles it until the finger lifts or the gesture is cancelled. Views that are not a
 * ViewGroup get false and are left alone.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class ParentInterceptTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        if (v is ViewGroup) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 按下时禁止父布局拦截
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // 主动交给自身处理
                    v.onTouchEvent(event)
                    // 消耗这个事件
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 移动时继续禁止父布局拦截
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 抬起或取消时恢复父布局拦截，且不消耗这个事件
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                else -> return false
            }
        } else {
            return false
        }
    }
}
