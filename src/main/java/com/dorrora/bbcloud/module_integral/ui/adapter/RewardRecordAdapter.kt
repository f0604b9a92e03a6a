/*
 * Shows invite reward records with a title, a time formatted by TimeUtils.parseDateString and a
 * signed amount.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import com.dorrora.bbcloud.module_integral.data.bean.InviteRewardRecord
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RewardRecordAdapter :
    BaseQuickAdapter<InviteRewardRecord, BaseViewHolder>(R.layout.item_reward_record) {
    override fun convert(holder: BaseViewHolder, item: InviteRewardRecord) {
        holder.setText(R.id.rewardTitle, item.title)

        holder.setText(R.id.rewardTime, TimeUtils.parseDateString(item.time))

        // An amount of 12 shows "+12" and 0 shows "+0". An amount of -4 shows "-4", its minus
        // coming from toString.
        if (item.amount >= 0) {
            holder.setText(R.id.rewardNumber, "+" + item.amount)
        }else {
            holder.setText(R.id.rewardNumber, item.amount.toString())
        }
    }

}
