package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.common_res.R as CommonRes
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfo
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists local apps with icon and selection state.
 */
class AppListAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app_info) {

    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.appName, item.label)
        // A null icon clears whatever the recycled holder showed before, so that row cannot display
        // another app's icon.
        holder.setImageDrawable(R.id.icon, item.iconDrawable)
        // Both states set an icon, for recycled rows.
        if (item.chose) {
            holder.setImageDrawable(R.id.appChose, CommonRes.drawable.icon_choosee.toDrawable())
        } else {
            holder.setImageDrawable(R.id.appChose, CommonRes.drawable.icon_chooseee.toDrawable())
        }
    }
}
