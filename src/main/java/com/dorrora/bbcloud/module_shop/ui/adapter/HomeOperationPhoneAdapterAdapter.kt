/*
 * Renders a row of icon-plus-label cells from Triple items; a cell whose label is exactly "Root"
 * shows a switch in place of its icon. Setting rootChecked rebinds every visible cell, so each
 * switch reflects the one shared flag.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.view.View
import android.widget.ImageView
import com.dorrora.bbcloud.common_res.R.drawable
import com.dorrora.bbcloud.common_res.view.image.RoundedImageView
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.common_sdk.view.NotClickableSwitchCompat
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.Triple

class HomeOperationPhoneAdapterAdapter() :  BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_four_bottom)   {
    var rootChecked: Boolean = true
        set(value) {
            field = value
            // Without the full rebind, switches that are already bound would keep the old checked
            // state until they scroll off and back.
            notifyDataSetChanged()
        }
    lateinit var dialog: BottomSheetDialog
    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        // The match is exact and case-sensitive, so "root" takes the icon branch.
        if (item.second == "Root") {
            holder.getView<RoundedImageView>(R.id.topIcon).visibility = View.INVISIBLE
            holder.getView<NotClickableSwitchCompat>(R.id.rootSwitch).visibility = View.VISIBLE
            holder.getView<View>(R.id.rootSwitchLy).visibility = View.VISIBLE
        } else {
            holder.getView<NotClickableSwitchCompat>(R.id.rootSwitch).visibility = View.INVISIBLE
            holder.getView<View>(R.id.rootSwitchLy).visibility = View.INVISIBLE
            holder.getView<RoundedImageView>(R.id.topIcon).visibility = View.VISIBLE
            // Passes item.first and the splash drawable to the shared load extension.
            holder.getView<ImageView>(R.id.topIcon).load(
                item.first,
                drawable.splash
            )
        }
        // This is set on every bind, even where the switch is invisible, so a recycled cell never
        // carries a stale state into a Root row.
        holder.getView<NotClickableSwitchCompat>(R.id.rootSwitch).isChecked = rootChecked
        holder.setText(R.id.bottomText, item.second)
    }
}
