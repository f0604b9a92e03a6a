/*
 * Binds each tile from a Triple, handing the Int first value to the shared load extension for the
 * image and showing the second value as the label.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ModuleAdapter : BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.mine_item_module) {

    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        holder.getView<ImageView>(R.id.aboutImg).load(item.first)
        holder.setText(R.id.aboutText, item.second)
    }
}
