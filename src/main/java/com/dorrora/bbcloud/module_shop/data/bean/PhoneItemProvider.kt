/*
 * Binds a phone row under a group by showing the phone name, its cost name and its group name, and
 * tapping the group name passes the phone's id and group id to the remove callback.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.widget.TextView
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

data class PhoneItemProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val itemClick: PhoneGroupItemClick
) : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another type is bound with this provider's view type.
        val item = item as UserPhoneDTO
        //组下的item
        helper.setText(R.id.groupPhoneName, item.phoneName)
        helper.setText(R.id.tcName, item.productCostName)
        //组名称
        //分组名
        helper.setText(R.id.groupGroupName, item.groupName)
        helper.getView<TextView>(R.id.groupGroupName).setOnClickListener {
            itemClick.phoneRemove(item.id, item.groupId)
        }
    }

}
