/*
 * Binds each string to one row of the bottom selection list.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import com.dorrora.bbcloud.common_res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BottomAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_item_bottom_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.bottomText, item)
        // Hides the divider under the final row only; with three items, the row at position 2
        // hides it.
        holder.setGone(R.id.bottomLine, holder.layoutPosition == data.size - 1)
    }
}
