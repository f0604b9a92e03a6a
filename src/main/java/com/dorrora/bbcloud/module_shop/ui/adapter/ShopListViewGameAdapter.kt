/*
 * Binds suggested game rows on the purchase page to the app name and icon, with a divider under
 * every row except the last.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_sdk.R as CommonR
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 购买页面的游戏适配器
 */

class ShopListViewGameAdapter : BaseQuickAdapter<SuggestAppResponse, BaseViewHolder>(R.layout.item_shop_game) {

    override fun convert(holder: BaseViewHolder, item: SuggestAppResponse) {
        holder.setText(R.id.gameDesc, item.app)
        holder.getView<ImageView>(R.id.gameIc).load(item.iconUrl, CommonR.drawable.pic)
        // The last row hides the divider with setVisible(false), which keeps its space. Every
        // other row shows it again, since holders are reused.
        if (holder.absoluteAdapterPosition == data.size-1) {
            holder.setVisible(R.id.shopGameLine,false)
        } else {
            holder.setVisible(R.id.shopGameLine,true)
        }
    }
}
