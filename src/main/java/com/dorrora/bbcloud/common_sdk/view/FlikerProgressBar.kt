/*
 * Draws a download bar in three passes with one reused Paint: the track, then the fill up to the
 * clamped progress, then the progress as centred text. Each pass sets its own colour before
 * drawing, since the Paint keeps whatever the previous pass left.
 */
package com.dorrora.bbcloud.common_sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The update dialog's download bar: a rounded track filled to the progress, with its percentage. */
class FlikerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = Color.parseColor("#E8E8E8")
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Width 300 and progress 40 give a fill 120 pixels wide.
        rect.right = width * progress / 100f
        paint.color = Color.parseColor("#FF6F01")
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = Color.parseColor("#333333")
        paint.textSize = height * 0.6f
        paint.textAlign = Paint.Align.CENTER
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs sit centred on height / 2.
        canvas.drawText("$progress%", width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
