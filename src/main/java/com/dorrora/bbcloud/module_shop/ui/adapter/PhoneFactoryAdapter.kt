/*
 * Binds each phone product row to its brand name, with a divider under every row except the last.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.module_shop.data.bean.PhoneProduct
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 厂商适配器
 */
class PhoneFactoryAdapter : BaseQuickAdapter<PhoneProduct, BaseViewHolder>(R.layout.item_phone_factory) {

    override fun convert(holder: BaseViewHolder, item: PhoneProduct) {
        holder.setText(R.id.name, item.brand)
        // Each bind sets the divider one way or the other, because a reused holder may still carry
        // another row's state.
        if (holder.absoluteAdapterPosition == data.size-1) {
            holder.setVisible(R.id.line,false)
        } else {
            holder.setVisible(R.id.line,true)
        }
    }
}
