/*
 * Adds even gaps between the cells of a grid of `spanCount` columns. Each item's column is its
 * adapter position modulo `spanCount`. The left and right insets are split so every column gets
 * the same width. `includeEdge` decides whether the outer edges get `spacing` too.
 */
package com.dorrora.bbcloud.common_res.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount // item column

        if (includeEdge) {
            // Example with spanCount 3, spacing 30 and edges on: columns get left/right of 30/10,
            // 20/20 and 10/30, so every gap adds up to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (pos < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (pos >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
