/*
 * Shows exchange price options as a usage time followed by the minutes string, plus the price
 * passed through toInt. The option at selectedPosition gets the select background, and every other
 * option gets the white stroked one.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.bean.InviteCost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExchangePhonePriceAdapter :BaseQuickAdapter<InviteCost, BaseViewHolder>(R.layout.item_invite_package) {

    /**
     * Starts at 0, so the first option is highlighted. Assigning a new value redraws nothing until
     * convert runs again for the affected rows.
     */
    var selectedPosition = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InviteCost) {

        // A usageTime of 60 is rendered as "60" directly followed by the minutes string.
        holder.getView<TextView>(R.id.rewardsTitle).text = item.usageTime.toString() + context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_exchange_minutes)
        holder.getView<TextView>(R.id.rewardsContent).text = item.price.toInt().toString()

        if (selectedPosition == holder.absoluteAdapterPosition){
            holder.itemView.setBackgroundResource(com.dorrora.bbcloud.common_res.R.drawable.shape_price_select_bg)
        }else{
            holder.itemView.setBackgroundResource(com.dorrora.bbcloud.common_res.R.drawable.shape_white_radius15_stroke_bg)
        }
    }
}
