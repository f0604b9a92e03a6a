/*
 * Binds a group row in an expandable node list by showing the group's name and phone count, wiring
 * the fold, rename and delete icons to callbacks, and hiding the delete icon for the default group
 * type. The fold click toggles the node in the adapter first and then reports to the callback,
 * while the arrow image is chosen from the expanded state each time the row is bound.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.view.View
import android.widget.ImageView
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneGroupType
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

data class PhoneGroupItemProvider(
    override val itemViewType: Int, // 组类型
    override val layoutId: Int,
    val click: PhoneGroupClick
) :
    BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val groupItem = item as PhoneGroupItem
        helper.setText(R.id.groupName, groupItem.phoneGroupResult.name)
        helper.setText(R.id.groupPhoneNumber, groupItem.phoneGroupResult.count.toString())

        //折叠与展开
        helper.getView<ImageView>(R.id.phoneGroupUnfold).setOnClickListener {
            getAdapter()!!.expandOrCollapse(helper.layoutPosition, false)
            // This reads isExpanded after the adapter call above, and the callback receives the
            // opposite of the value read here.
            if (groupItem.isExpanded) {
                click.expandView(false, groupItem)
            } else {
                click.expandView(true, groupItem)
            }
        }
        helper.getView<ImageView>(R.id.groupRenamed).setOnClickListener {
            click.renamed(groupItem.phoneGroupResult.id, groupItem)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so default-group rows keep the same
        // layout as other rows.
        if (groupItem.phoneGroupResult.type == PhoneGroupType.PHONE_GROUP_DEFAULT.code) {
            helper.getView<ImageView>(R.id.groupDelete).visibility = View.INVISIBLE
        } else {
            helper.getView<ImageView>(R.id.groupDelete).visibility = View.VISIBLE
        }
        helper.getView<ImageView>(R.id.groupDelete).setOnClickListener {
            click.groupDelete(groupItem.phoneGroupResult.id, groupItem)
        }
        //是否展开标识
        if (groupItem.isExpanded) {
            helper.getView<ImageView>(R.id.phoneGroupUnfold)
                .setImageResource(com.dorrora.bbcloud.common_res.R.drawable.ic_phone_group_collapse)
        } else {
            helper.getView<ImageView>(R.id.phoneGroupUnfold)
                .setImageResource(com.dorrora.bbcloud.common_res.R.drawable.ic_phone_group_unfold)
        }
    }
}
