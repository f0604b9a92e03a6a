/*
 * Fills each invite-record row from item_user_record with the record's title and its time, passing
 * the time through TimeUtils.parseDateString before it is displayed.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrora.bbcloud.module_integral.data.bean.InviteUserRecord

class UserRecordAdapter: BaseQuickAdapter<InviteUserRecord, BaseViewHolder>(R.layout.item_user_record) {

    override fun convert(holder: BaseViewHolder, item: InviteUserRecord) {
        holder.setText(R.id.rewardTitle, item.title)
        holder.setText(R.id.rewardTime, TimeUtils.parseDateString(item.time))
    }
}
