/*
 * Binds purchase record rows: the order id, the parsed creation time, the purchase type, the
 * package name, the phone id and, when present, the gift recipient's user id.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.dorrora.bbcloud.common_sdk.R as CommonR
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.bean.ShopRecordBean
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneShopType
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 购买记录适配器
 */

class ShopRecordAdapter : BaseQuickAdapter<ShopRecordBean, BaseViewHolder>(R.layout.item_shop_record) {

    /**
     * convert is annotated as needing Android O (API 26) or later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun convert(holder: BaseViewHolder, item: ShopRecordBean) {
        holder.setText(R.id.srOrderNumber, item.orderId)
        holder.setText(R.id.srPurchaseTime, TimeUtils.parseDateString(item.createTime))
        // Pay types other than purchase and renewal show the unknown label.
        if (PhoneShopType.SHOP_PURCHASE.code == item.payType) {
            holder.setText(R.id.srPurchaseType, toResString(CommonR.string.app_purchase))
        } else if (PhoneShopType.SHOP_RENEWAL.code == item.payType) {
            holder.setText(R.id.srPurchaseType, toResString(CommonR.string.app_renewal))
        } else {
            holder.setText(R.id.srPurchaseType, toResString(CommonR.string.app_unknown))
        }
        holder.setText(R.id.srSetMeal, item.productCostName)
        holder.setText(R.id.srEquipmentNumber, item.phoneId.toString())
        // The last row's divider turns invisible but keeps its space; every other row shows it.
        if (holder.absoluteAdapterPosition == data.size-1) {
            holder.setVisible(R.id.shopRecordLine,false)
        } else {
            holder.setVisible(R.id.shopRecordLine,true)
        }
        // A giftUserId of 0 means no recipient, and setGone collapses both the label and the
        // value. A non-zero id shows both, with the id as text.
        if (item.giftUserId != 0) {
            holder.setVisible(R.id.gifUserIdT,true)
            holder.setVisible(R.id.gifUserId,true)
            holder.setText(R.id.gifUserId, item.giftUserId.toString())
        } else {
            holder.setGone(R.id.gifUserIdT,true)
            holder.setGone(R.id.gifUserId,true)
        }
    }
}
