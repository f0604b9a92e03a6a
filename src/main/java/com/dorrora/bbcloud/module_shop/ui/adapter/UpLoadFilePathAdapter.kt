/*
 * Binds each upload path row to the name of its UpFilePathBean; nothing else on the row changes.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.module_shop.data.bean.UpFilePathBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UpLoadFilePathAdapter : BaseQuickAdapter<UpFilePathBean, BaseViewHolder>(R.layout.item_upload_file_path) {

    override fun convert(holder: BaseViewHolder, item: UpFilePathBean) {
        holder.setText(R.id.pathName, item.name)
    }
}
