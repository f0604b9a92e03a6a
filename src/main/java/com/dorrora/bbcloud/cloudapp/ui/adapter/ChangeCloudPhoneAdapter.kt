/*
 * Binds each PhoneCloudResponse to an item_change_phone row, showing the phone name, package cost
 * name and remaining time, with the remaining-time text coloured by how many days are left.
 */
package com.dorrora.bbcloud.cloudapp.ui.adapter

import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.shop.R.id
import com.dorrora.bbcloud.shop.R.layout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangeCloudPhoneAdapter : BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(layout.item_change_phone) {
    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        holder.setText(id.phoneName,item.phoneName)
        holder.setText(id.tcName,item.productCostName)
        // 剩余不足 7 天时高亮显示
        if (TimeUtils.getMinutesToDays(item.remainTime).toInt()<7){
            // Both branches set the colour because rows are recycled, and without the else a
            // reused row would keep an earlier item's highlight.
            holder.getView<TextView>(id.remainderTime).setTextColor(R.color.colorPrimaryDark.toColorInt())
        }else{
            holder.getView<TextView>(id.remainderTime).setTextColor(R.color.public_666.toColorInt())
        }
        // The same remainTime in minutes feeds both the day check above and this formatted text,
        // which also needs the adapter context.
        holder.setText(id.remainderTime,TimeUtils.getMinutesToDaysHoursMinutes(context,item.remainTime))
    }

}
