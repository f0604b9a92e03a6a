/*
 * Binds PhoneCloudResponse rows for the change-phone list: phone name, plan name from
 * productCostName, and a colored remaining-time text, with the divider hidden on the final row.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as CommonRes
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists cloud phones with plan name and remaining time.
 */
class ChangePhoneListViewGameAdapter :
    BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(R.layout.item_change_phone) {

    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        holder.setText(R.id.phoneName, item.phoneName)
        holder.setText(R.id.tcName, item.productCostName)
        // When getMinutesToDays(remainTime), turned to Int, is below 7, the text is
        // colorPrimaryDark; otherwise it is public_666. Both branches set a color, so a recycled
        // row never keeps the old one.
        if (TimeUtils.getMinutesToDays(item.remainTime).toInt() < 7)
            holder.getView<TextView>(R.id.remainderTime)
                .setTextColor(CommonRes.color.colorPrimaryDark.toColorInt())
        else holder.getView<TextView>(R.id.remainderTime)
            .setTextColor(CommonRes.color.public_666.toColorInt())
        holder.setText(
            R.id.remainderTime,
            TimeUtils.getMinutesToDaysHoursMinutes(context, item.remainTime)
        )
        // Hides shopExchangePhoneLine only on the row at the last data index. For example, with 4
        // items the row at position 3 has no line and every other row shows it again.
        if (holder.absoluteAdapterPosition == data.size - 1) {
            holder.setVisible(R.id.shopExchangePhoneLine, false)
        } else {
            holder.setVisible(R.id.shopExchangePhoneLine, true)
        }
    }


}
