/*
 * Binds each UpFileBean row by putting its fileName in apkName and letting the chose flag pick the
 * select or unselect icon for apkChose. Both branches set the icon, so a recycled row never keeps
 * the previous file's selection.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as CommonRes
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists apk files with their selection state.
 */
class ApkListAdapter : BaseQuickAdapter<UpFileBean, BaseViewHolder>(R.layout.item_apk_info) {

    override fun convert(holder: BaseViewHolder, item: UpFileBean) {
        holder.getView<TextView>(R.id.apkName).text = item.fileName
        if (item.chose) {
            holder.setImageDrawable(R.id.apkChose, CommonRes.drawable.icon_select.toDrawable())
        } else {
            holder.setImageDrawable(R.id.apkChose, CommonRes.drawable.icon_unselect.toDrawable())
        }
    }
}
