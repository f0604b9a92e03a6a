/*
 * Draws divider lines between RecyclerView children with the theme's listDivider drawable in one
 * of three modes: HORIZONTAL draws vertical lines at each child's right edge, VERTICAL draws
 * horizontal lines under each child, and 31 draws both. getItemOffsets reserves the divider's
 * intrinsic width or height at the right or bottom of every item, and onDraw paints into that
 * space. Line spans come from dividing the parent's width or height evenly, using the column or
 * row worked out from each child's index among the attached children, not from the layout
 * manager's span data.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridItemDecoration(
    context: Context,
    orientation: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    private var orientation = 0

    private val bounds = Rect()

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        private val TAG = "DividerItem"
    }

    init {
        // Without a listDivider in the theme, divider stays null and both the offsets and the
        // drawing do nothing.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        // Here orientation is the constructor argument, not the property, so an invalid value
        // fails the check in setOrientation while the object is being built.
        setOrientation(orientation)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        when (this.orientation) {
            StaggeredGridLayoutManager.HORIZONTAL -> outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            StaggeredGridLayoutManager.VERTICAL -> outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            // 31: dividers in both directions
            31 -> {
                val directionX = divider!!.intrinsicWidth
                val directionY = divider!!.intrinsicHeight
                outRect.set(0, 0, directionX, directionY)
            }
            else -> {
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        when (orientation) {
            StaggeredGridLayoutManager.HORIZONTAL -> drawHorizontal(canvas, parent)
            StaggeredGridLayoutManager.VERTICAL -> drawVertical(canvas, parent)
            31 -> drawDividers(canvas, parent)
            else -> {
            }
        }
    }

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        drawVertical(canvas, parent)
        drawHorizontal(canvas, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // save and restore bracket the clip so it does not carry over to later drawing on the same
        // canvas.
        canvas.save()
        val right: Int
        if (parent.clipToPadding) {
            val left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Children 4 and 5 get no line. The column comes from the child index: with spanCount
            // 2 and right 1000, child 0 gets spanIndex 1 and spans 0 to 500, and child 1 gets
            // spanIndex 2 and spans 500 to 1000.
            if (i != 4 && i != 5) {
                var spanIndex = (i + 1) % spanCount
                if (spanIndex == 0) {
                    spanIndex = spanCount
                }
                val rightPosition = spanIndex * right / spanCount
                val leftPosition = (spanIndex - 1) * right / spanCount
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - divider!!.intrinsicHeight
                // The first column's line starts 30 px in from the left, and other columns stop 30
                // px short of their right edge, giving 30 to 500 and 500 to 970 in the example
                // above.
                if (leftPosition == 0) {
                    divider!!.setBounds(30, top, rightPosition, bottom)
                } else {
                    divider!!.setBounds(leftPosition, top, rightPosition - 30, bottom)
                }
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val bottom: Int
        if (parent.clipToPadding) {
            val top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            bottom = parent.height
        }
        val childCount = parent.childCount
        // The row count is childCount over spanCount rounded up: 6 children over 2 spans give 3
        // rows, and so do 5.
        var spanLineCount = if (childCount % spanCount > 0) 1 else 0
        spanLineCount += childCount / spanCount
        var index = 0
        for (i in 0 until childCount) {
            // Children 1, 3 and 5 get no line; index advances at each child that starts a row,
            // which with spanCount 2 means children 0, 2 and 4.
            if (i != 1 && i != 3 && i != 5) {
                if ((i + 1) % spanCount == 1) {
                    index++
                }
                // Each line covers its row's share of the height: with bottom 900 and 3 rows, row
                // 1 spans 0 to 300 and row 2 spans 300 to 600.
                val bottomPosition = index * bottom / spanLineCount
                val topPosition = (index - 1) * bottom / spanLineCount
                val child = parent.getChildAt(i)
                val layoutManager = parent.layoutManager
                layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                val left = right - divider!!.intrinsicWidth
                // The third row's line stops 30 px short, so in that example it ends at 870.
                if (index == 3) {
                    divider!!.setBounds(left, topPosition, right, bottomPosition - 30)
                } else {
                    divider!!.setBounds(left, topPosition, right, bottomPosition)
                }
                divider!!.draw(canvas)
            }

        }
        canvas.restore()
    }

    fun setOrientation(orientation: Int) {
        // Any other value throws IllegalArgumentException.
        require(!(orientation != StaggeredGridLayoutManager.HORIZONTAL && orientation != StaggeredGridLayoutManager.VERTICAL && orientation != 31)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }
}
