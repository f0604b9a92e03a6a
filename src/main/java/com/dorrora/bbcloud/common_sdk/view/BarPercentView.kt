/*
 * Clamps a percentage through setPercentage and redraws it in onDraw as two rounded rectangles
 * that share one RectF: first the full track, then the fill over the same rect with only its right
 * edge moved. Using half the height as the corner radius makes both ends semicircles.
 */
package com.dorrora.bbcloud.common_sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A flat rounded progress bar: a grey track filled from the left up to the percentage (0-100).
 */
class BarPercentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#47D69F") }
    private val rect = RectF()

    /** The filled share in percent, kept within 0..100. */
    var percentage = 0
        private set

    fun setPercentage(percent: Int) {
        percentage = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Width 400 and percentage 25 give 400 * 25 / 100f = 100 pixels; at 0 the fill has zero
        // width.
        rect.right = width * percentage / 100f
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}
