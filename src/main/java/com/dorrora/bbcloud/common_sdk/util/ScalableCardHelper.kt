package com.dorrora.bbcloud.common_sdk.util

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Turns a horizontal RecyclerView into a card gallery: one card settles in the middle per swipe,
 * the cards beside it are drawn smaller, and a listener hears the position of each newly settled
 * card (the first card, 0, counts as shown from the start).
 */
class ScalableCardHelper {

    private var onPageChange: ((Int) -> Unit)? = null
    private val snapHelper = PagerSnapHelper()
    private var currentPage = 0

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scaleCards(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                if (position != RecyclerView.NO_POSITION && position != currentPage) {
                    currentPage = position
                    onPageChange?.invoke(position)
                }
            }
        })
        recyclerView.post { scaleCards(recyclerView) }
    }

    /** position = adapter position of the card that has just settled in the middle. */
    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        onPageChange = listener
    }

    private fun scaleCards(recyclerView: RecyclerView) {
        val center = recyclerView.width / 2f
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (child.width == 0) continue
            val childCenter = (child.left + child.right) / 2f
            val fraction = min(1f, abs(center - childCenter) / child.width)
            val scale = 1f - (1f - SIDE_SCALE) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        /** Scale of a card one full card width away from the middle. */
        const val SIDE_SCALE = 0.9f
    }
}
