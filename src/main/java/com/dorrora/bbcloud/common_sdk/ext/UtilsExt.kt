/*
 * Converts dp and sp values to pixels through ConvertUtils, with paired aliases for Float and Int
 * receivers, and applies SpanUtils-built styled text to a TextView.
 */
package com.dorrora.bbcloud.common_sdk.ext

import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import java.lang.ref.WeakReference

/**
 * the methods to Expand float/int
 *
 * @return Int result unit to px
 */
fun Float.dp() = ConvertUtils.dp2px(this)

fun Float.getDp() = ConvertUtils.dp2px(this)

fun Float.sp() = ConvertUtils.sp2px(this)

fun Float.getSp() = ConvertUtils.sp2px(this)


/**
 * The Int variants widen to Float and share the Float conversion.
 */
fun Int.dp() = ConvertUtils.dp2px(this.toFloat())

fun Int.getDp() = ConvertUtils.dp2px(this.toFloat())

fun Int.getSp() = ConvertUtils.sp2px(this.toFloat())

fun Int.sp() = ConvertUtils.sp2px(this.toFloat())

/**
 * Runs block on a SpanUtils bound to the view, then calls create() last, which applies the built
 * text to that view.
 */
inline fun <T : TextView> T.span(crossinline block: SpanUtils.() -> Unit) {
    val view = WeakReference(this).get() ?: return
    val spanUtils = SpanUtils.with(view)
    block(spanUtils)
    spanUtils.create()
}
