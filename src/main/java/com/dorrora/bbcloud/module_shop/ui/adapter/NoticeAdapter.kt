/*
 * Binds notice rows with a title, expandable body text and a creation time formatted by TimeUtils.
 * A divider line is shown or hidden based on the row's position.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.bean.NoticeInfoBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

class NoticeAdapter: BaseQuickAdapter<NoticeInfoBean,BaseViewHolder>(R.layout.item_notice) {
    override fun convert(holder: BaseViewHolder, item: NoticeInfoBean) {
        holder.setText(R.id.titleNotice,item.title)
        // The expandable view receives the content through setContent rather than as plain text.
        holder.getView<ExpandableTextView>(R.id.contentNotice).setContent(item.content)
        holder.setText(R.id.timeNotice,TimeUtils.parseDateString(item.createTime))
        // The divider is hidden only when the holder's absolute position equals data.size, and
        // shown at every other position.
        if (holder.absoluteAdapterPosition==data.size){
            holder.setVisible(R.id.line,false)
        }else{
            holder.setVisible(R.id.line,true)
        }
    }
}
