package com.dorrora.bbcloud.common_sdk.ext

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Sets a rounded rectangle background: fill colour, corner radius in px and an optional stroke
 * (width in px, drawn when above 0).
 */
fun View.shape(color: Int, radius: Int, strokeColor: Int = 0, strokeWidth: Int = 0) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = radius.toFloat()
        if (strokeWidth > 0) {
            setStroke(strokeWidth, strokeColor)
        }
    }
}

/**
 * Sets a rectangle background with its own radius (px) for each corner.
 */
fun View.shape(fillColor: Int, radius: RadiusDrawable) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        cornerRadii = floatArrayOf(
            radius.LT, radius.LT,
            radius.RT, radius.RT,
            radius.RB, radius.RB,
            radius.LB, radius.LB
        )
    }
}
