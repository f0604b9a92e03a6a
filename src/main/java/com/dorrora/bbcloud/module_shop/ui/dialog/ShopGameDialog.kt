/*
 * Plain dialog with the RightDialog style that holds the game list from ShopListViewGameAdapter.
 * It is resized to a fixed-size panel on the right side of the screen.
 */
package com.dorrora.bbcloud.module_shop.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.common_res.R.style
import com.dorrora.bbcloud.module_shop.ui.adapter.ShopListViewGameAdapter
import com.dorrora.bbcloud.shop.R
import com.blankj.utilcode.util.ConvertUtils

@SuppressLint("ViewConstructor")
class ShopGameDialog(context: Context, private val gameAdapter: ShopListViewGameAdapter) : Dialog(context, style.RightDialog) {
    @SuppressLint("RtlHardcoded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_window_game)
        // The window attributes are changed after setContentView and written back with
        // setAttributes. If window is null, the sizing is skipped and the theme's defaults stay in
        // place.
        val lp = window?.attributes
        // RIGHT rather than END keeps the panel on the right edge even in right-to-left layouts,
        // hence the RtlHardcoded suppression.
        lp?.gravity = Gravity.RIGHT
        lp?.width = ConvertUtils.dp2px(230f)
        lp?.height = ConvertUtils.dp2px(600f)
        window?.setAttributes(lp)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val recyclerView = findViewById<RecyclerView>(R.id.shopGame)
        recyclerView.adapter = gameAdapter
    }
}
