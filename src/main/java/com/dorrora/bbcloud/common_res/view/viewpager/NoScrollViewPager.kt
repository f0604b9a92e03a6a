/*
 * Touch paging stays off until setScroll(true) is called. While it is off, the pager never
 * intercepts, so child views get every touch, and touches that reach the pager are consumed
 * without paging.
 */
package com.dorrora.bbcloud.common_res.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 禁止滑动ViewPager
 */
class NoScrollViewPager : ViewPager {
    private var isScroll = false

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)


    constructor(context: Context?, set: AttributeSet?) : super(context!!, set)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否拦截子view的点击事件,默认false
     * false：不拦截，传递到子view
     * true: 拦截，执行自己的onToucnEvent
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the gesture, so it does not reach parent views.
        return if (isScroll) {
            super.onTouchEvent(ev)
        } else {
            true
        }
    }

    /**
     * 是否可以滑动
     */
    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

}
