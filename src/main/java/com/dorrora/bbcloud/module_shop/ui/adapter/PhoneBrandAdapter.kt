/*
 * Lists brand names one per row, with a divider line under each row except one.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhoneBrandAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_phone_factory) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name,item)
        // The final data index loses its divider. With four names, only position 3 hides it, and
        // the else branch restores it for recycled rows.
        if (holder.absoluteAdapterPosition==data.size-1){
            holder.setVisible(R.id.line,false)
        }else{
            holder.setVisible(R.id.line,true)
        }
    }

}
