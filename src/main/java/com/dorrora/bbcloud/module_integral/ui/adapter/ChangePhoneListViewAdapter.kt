/*
 * Lists cloud phones with their name, their package name and their remaining time, coloring the
 * time by how many days remain and hiding the divider after the last row.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangePhoneListViewAdapter : BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(R.layout.item_integral_change_phone) {
    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        holder.setText(R.id.phoneName,item.phoneName)
        holder.setText(R.id.tcName,item.productCostName)
        // A converted value of 6 or less uses colorPrimaryDark, and 7 or more uses public_666.
        // Both branches set a color because holders are recycled.
        if (TimeUtils.getMinutesToDays(item.remainTime).toInt() < 7){
            holder.getView<TextView>(R.id.remainderTime).setTextColor(com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
        }else{
            holder.getView<TextView>(R.id.remainderTime).setTextColor(com.dorrora.bbcloud.common_res.R.color.public_666.toColorInt())
        }
        holder.setText(R.id.remainderTime,TimeUtils.getMinutesToDaysHoursMinutes(context, item.remainTime))

        // With 3 phones, only the row at absolute position 2 hides its divider.
        if (holder.absoluteAdapterPosition == data.size - 1){
            holder.setVisible(R.id.inviteChangePhoneLine,false)
        }else{
            holder.setVisible(R.id.inviteChangePhoneLine,true)
        }
    }
}
