/*
 * Watches a bottom sheet's state and restyles controls inside the given view. Expanded shows the
 * close button on a bare background with the unfold layout pinned 20dp above the bottom. Collapsed
 * restores the open button, the white rounded background and a top pin 310dp down. Dragging hides
 * the layout. The four views are looked up again on each state change.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.shop.R
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 描述 抽屉状态监听
 */
class UnfoldSheetCallback(private val view: View) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored; only state changes restyle the controls.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    @SuppressLint("CutPasteId")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Each id must exist in the constructor's view, because a missing view fails these
        // non-null assignments.
        val unfoldListBg: LinearLayout = view.findViewById(R.id.unfoldListBg)
        val unfoldList: ImageView = view.findViewById(R.id.unfoldList)
        val unfoldClose: ImageView = view.findViewById(R.id.unfoldClose)
        val unfoldLayout: LinearLayout = view.findViewById(R.id.unfoldLayout)
        // Settling, hidden and any other state leave the controls as they were.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // 隐藏打开工具列表的按钮
                unfoldList.visibility = View.GONE

                // 显示关闭列表的按钮
                unfoldClose.visibility = View.VISIBLE

                // 去掉列表背景
                unfoldListBg.background = null

                // 将 unfoldLayout 放到底部
                val layoutParams =
                    FrameLayout.LayoutParams(unfoldLayout.layoutParams)
                // The copy is built from the static ViewGroup.LayoutParams type, so it keeps width
                // and height but not earlier margins, and the collapsed 310dp top margin does not
                // linger.
                layoutParams.gravity = Gravity.BOTTOM
                // dp2px scales by screen density, for example 20dp becomes 60px at density 3.
                layoutParams.bottomMargin = ConvertUtils.dp2px(20f)
                unfoldLayout.layoutParams = layoutParams

                unfoldLayout.visibility = View.VISIBLE
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // 显示打开工具列表的按钮
                unfoldList.visibility = View.VISIBLE
                // 隐藏关闭列表的按钮
                unfoldClose.visibility = View.GONE

                // 设置列表背景
                unfoldListBg.background =
                    com.dorrora.bbcloud.common_res.R.drawable.shape_white_bg_100.toDrawable()

                // 将 unfoldLayout 放到顶部
                val layoutParams =
                    FrameLayout.LayoutParams(unfoldLayout.layoutParams)
                layoutParams.gravity = Gravity.TOP
                // At density 3 this places the layout 930px below the top.
                layoutParams.topMargin = ConvertUtils.dp2px(310f)

                unfoldLayout.layoutParams = layoutParams
                unfoldLayout.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the layout's space reserved while the sheet moves.
            BottomSheetBehavior.STATE_DRAGGING -> {
                // 在拖动过程中隐藏 unfoldLayout
                unfoldLayout.visibility = View.INVISIBLE
            }
        }
    }

}
