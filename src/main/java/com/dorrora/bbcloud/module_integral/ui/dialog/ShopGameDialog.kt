/*
 * Dialog in the RightDialog style that docks a fixed-size panel to the right edge and shows a game
 * list through the caller's adapter.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.ui.adapter.ShopListViewGameAdapter
import com.blankj.utilcode.util.ConvertUtils

@SuppressLint("ViewConstructor")
class ShopGameDialog(
    context: Context,
    private val gameAdapter: ShopListViewGameAdapter
) : Dialog(context,com.dorrora.bbcloud.common_res.R.style.RightDialog) {

    @SuppressLint("RtlHardcoded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_window_game)
        val windowParam = window?.attributes
        // Gravity.RIGHT keeps the panel on the physical right edge even in right-to-left layouts,
        // which is what the suppressed lint warning is about.
        windowParam?.gravity = Gravity.RIGHT
        // Sizes are given in dp and converted to pixels. Example: at density 3 the panel is 690 by
        // 1800 px.
        windowParam?.width = ConvertUtils.dp2px(230f)
        windowParam?.height = ConvertUtils.dp2px(600f)
        window?.setAttributes(windowParam)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<RecyclerView>(R.id.shopGame).adapter = gameAdapter
    }
}
