/*
 * Draws the image through a clip. onDraw rebuilds a shape from the view's current size, clips the
 * canvas to it while the superclass draws, then restores the canvas and strokes the border along
 * the same shape, inset by half the stroke. The radii, oval flag and border settings are read once
 * in init and never changed. The path and rect are reused on every frame, so drawing allocates no
 * new objects.
 */
package com.dorrora.bbcloud.common_res.view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrora.bbcloud.common_res.R

/**
 * Image view clipped to a rounded rectangle (or an oval with riv_oval). riv_corner_radius sets all
 * corners; the riv_corner_radius_* attributes override single corners. riv_border_width/color draw
 * an outline along the same shape.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Eight values, an x and a y radius for each corner. The two are always equal, so every corner
     * is a circular arc.
     */
    private val radii = FloatArray(8)
    /**
     * When true, onDraw uses an oval and ignores radii.
     */
    private var oval = false
    private var borderWidth = 0f
    private val path = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        // The fallback for each corner. For example, riv_corner_radius=8dp with only top_left=0
        // gives a square top-left corner and 8dp on the other three.
        val all = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        // Order of Path.addRoundRect radii: top-left, top-right, bottom-right, bottom-left (x, y each).
        val corners = floatArrayOf(
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, all),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, all),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, all),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, all)
        )
        // Corner i fills slots 2i and 2i+1, so top-right (i=1) goes to radii[2] and radii[3].
        corners.forEachIndexed { i, r -> radii[2 * i] = r; radii[2 * i + 1] = r }
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderPaint.strokeWidth = borderWidth
        // Opaque black by default. The border is drawn only when borderWidth is above 0.
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFF000000.toInt())
        // Called after the last read, because the TypedArray must not be used once it is recycled.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Built from width and height on each draw, so a resize takes effect. Padding is not
        // subtracted, so the clip follows the view's edges, not the content area.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        if (oval) path.addOval(rect, Path.Direction.CW) else path.addRoundRect(rect, radii, Path.Direction.CW)
        // Saving here lets restoreToCount remove the clip, so it applies only to super.onDraw and
        // not to the border.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0f) {
            val half = borderWidth / 2
            // The stroke is centred on the path, so insetting by half keeps it inside the view.
            // For example, a 4 px border on a 100 px view gives a rect from 2 to 98, and the
            // stroke covers 0 to 100. This changes rect, which is reset at the start of the next
            // draw.
            rect.inset(half, half)
            path.reset()
            if (oval) path.addOval(rect, Path.Direction.CW) else path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, borderPaint)
        }
    }
}
