/*
 * Binds each tab entry's image resource and caption text into one row.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.module_shop.data.bean.IntroduceItemInfo
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntroduceTabAdapter : BaseQuickAdapter<IntroduceItemInfo,BaseViewHolder>(R.layout.item_introduce_tab_info) {
    override fun convert(holder: BaseViewHolder, item: IntroduceItemInfo) {
        holder.setImageResource(R.id.tabImg,item.img)
        holder.setText(R.id.tabInfo,item.content)
    }
}
