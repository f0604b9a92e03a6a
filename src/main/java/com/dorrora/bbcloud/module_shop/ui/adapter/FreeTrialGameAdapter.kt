/*
 * Binds each SuggestAppResponse row: its app text goes into gameDesc, and its iconUrl is loaded
 * into gameIc through the load extension, with SdkR.drawable.pic passed as the second argument.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Free trial game list: name and icon.
 */
class FreeTrialGameAdapter :
    BaseQuickAdapter<SuggestAppResponse, BaseViewHolder>(R.layout.item_free_trial_game) {

    override fun convert(holder: BaseViewHolder, item: SuggestAppResponse) {
        holder.setText(R.id.gameDesc, item.app)
        holder.getView<ImageView>(R.id.gameIc)
            .load(item.iconUrl, SdkR.drawable.pic)
    }

}
