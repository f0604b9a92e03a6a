/*
 * Lists suggested games by app name and icon, loading the icon with the pic drawable as a
 * placeholder. Every row except the last has a divider under it.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.bean.SuggestAppResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopListViewGameAdapter : BaseQuickAdapter<SuggestAppResponse, BaseViewHolder>(R.layout.item_integral_shop_game) {
    override fun convert(holder: BaseViewHolder, item: SuggestAppResponse) {
        holder.setText(R.id.gameDesc,item.app)

        holder.getView<ImageView>(R.id.gameIc).load(item.iconUrl,com.dorrora.bbcloud.common_sdk.R.drawable.pic)
        // Compares the absolute position with data.size - 1, so with 6 games, position 5 hides
        // inviteGameListLine.
        if (holder.absoluteAdapterPosition == data.size - 1){
            holder.setVisible(R.id.inviteGameListLine,false)
        }else{
            holder.setVisible(R.id.inviteGameListLine,true)
        }
    }
}
