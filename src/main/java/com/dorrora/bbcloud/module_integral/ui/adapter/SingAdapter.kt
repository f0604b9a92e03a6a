/*
 * Binds each RecentSign to one row of a check-in strip: the reward amount with a plus sign, a day
 * label, a background and a reward icon. Status 1 picks the greyed checked-in look, and every
 * other status value picks the active look with a day count.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.bean.RecentSign
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SingAdapter: BaseQuickAdapter<RecentSign, BaseViewHolder>(R.layout.item_check_in) {

    /**
     * Both branches set the same text colours, background, icon and day text, so a recycled row
     * never keeps the look of the item it showed before. Example: reward 5 displays as "+5".
     */
    override fun convert(holder: BaseViewHolder, item: RecentSign) {
        holder.setText(R.id.singRewardNumber, "+${item.reward}")
        if(item.status == 1){
            holder.setTextColor(R.id.singRewardNumber,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
            holder.setTextColor(R.id.singDays,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
            holder.setBackgroundResource(R.id.singView,com.dorrora.bbcloud.common_res.R.drawable.shape_color_ededed_radius_bg)
            holder.setImageResource(R.id.icReward,com.dorrora.bbcloud.common_res.R.drawable.ic_bb_currency_unable)
            holder.setText(R.id.singDays,context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_checked_in))
        }else{
            holder.setTextColor(R.id.singRewardNumber,com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
            holder.setTextColor(R.id.singDays,com.dorrora.bbcloud.common_res.R.color.public_646464.toColorInt())
            holder.setBackgroundResource(R.id.singView,com.dorrora.bbcloud.common_res.R.drawable.shape_color_f9f9f9_radius_bg)
            holder.setImageResource(R.id.icReward,com.dorrora.bbcloud.common_res.R.drawable.ic_bb_currency)
            // Counts below 7 show as they are, and 7 or more get a "≥" prefix: days 3 gives "3"
            // plus the day unit, while days 9 gives "≥9" plus the unit.
            if(item.days < 7){
                holder.setText(R.id.singDays,item.days.toString() + context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_day_unit))
            }else{
                holder.setText(R.id.singDays,"≥" + item.days.toString() + context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_day_unit))
            }
        }
    }
}
