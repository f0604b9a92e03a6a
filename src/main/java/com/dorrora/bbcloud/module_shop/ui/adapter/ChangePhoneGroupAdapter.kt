/*
 * Shows each PhoneGroupResult as an item_change_phone_group row whose only bound field,
 * changeGroupName, holds the group's name.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists phone groups by name.
 */
class ChangePhoneGroupAdapter :
    BaseQuickAdapter<PhoneGroupResult, BaseViewHolder>(R.layout.item_change_phone_group) {

    override fun convert(holder: BaseViewHolder, item: PhoneGroupResult) {
        holder.setText(R.id.changeGroupName, item.name)
    }

}
