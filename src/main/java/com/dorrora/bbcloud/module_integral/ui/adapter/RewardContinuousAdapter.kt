/*
 * Shows continuous-day rewards: the days joined with the day unit string, the reward with a plus
 * sign, and a divider on every row except the last.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import com.dorrora.bbcloud.module_integral.data.bean.ContinuousRewardBean
import com.dorrora.bbcloud.module_integral.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RewardContinuousAdapter :BaseQuickAdapter<ContinuousRewardBean, BaseViewHolder>(R.layout.item_invite_reward) {

    override fun convert(holder: BaseViewHolder, item: ContinuousRewardBean) {
        // A days value of 7 renders as "7" followed immediately by the day unit string, with no
        // space between them.
        holder.setText(R.id.continuousRewardsTitle,item.days.toString()+context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_day_unit))
        holder.setText(R.id.continuousRewards,"+"+item.reward)
        if (holder.absoluteAdapterPosition == data.size - 1){
            holder.setVisible(R.id.inviteRewardLine,false)
        }else{
            holder.setVisible(R.id.inviteRewardLine,true)
        }
    }
}
