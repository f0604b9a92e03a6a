/*
 * Lists plus rewards, each with an icon loaded by the shared load extension, a title and a reward
 * prefixed with "+". The divider under the last row is hidden.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.module_integral.data.bean.PlusRewardBean
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_integral.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlusRewardAdapter : BaseQuickAdapter<PlusRewardBean, BaseViewHolder>(R.layout.item_plus) {
    override fun convert(holder: BaseViewHolder, item: PlusRewardBean) {
        data

        holder.getView<ImageView>(R.id.rewardImg).load(item.icon)
        holder.setText(R.id.rewardTitle,item.title)
        holder.setText(R.id.plusReward,"+"+item.reward)

        // With 2 rewards, the row at absolute position 1 is the last one and hides plusRewardLine.
        if (holder.absoluteAdapterPosition == data.size - 1){
            holder.setVisible(R.id.plusRewardLine,false)
        }else{
            holder.setVisible(R.id.plusRewardLine,true)
        }
    }
}
