/*
 * Binds package price rows on the purchase page and highlights one selected row. Each row gets a
 * title and a raw price, plus a free animation when the price is at or below zero. Subscriptions
 * with a formatted price get a description built from the first and renewal prices. Each row also
 * gets a per-day price. The selection is a stored index compared with each item's place in the
 * list, and each holder is created after the screen density is adapted to a 375-wide design.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as CommonR
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.module_shop.data.bean.ProductCost
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.AutoSize
import util.PriceCalculator

/**
 * 购买页面的套餐适配器
 */

class ShopListViewPriceAdapter(private  val activity: Activity) : BaseQuickAdapter<ProductCost, BaseViewHolder>(R.layout.item_price_listview) {

    /**
     * Index of the highlighted row; 0 marks the first row until the caller sets another.
     */
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder, item: ProductCost) {
        holder.setText(R.id.name, item.title)
        holder.setText(R.id.price, toResString(CommonR.string.app_price,item.price.toString()))
        if (item.price <=0) {
            holder.getView<LottieAnimationView>(R.id.lvFree).visibility = View.VISIBLE
        } else {
            holder.getView<LottieAnimationView>(R.id.lvFree).visibility = View.GONE
        }
        if (PriceCalculator.isSubscription(item.payCode)) {
            if (!item.priceFormat.isNullOrEmpty()) {
                // Integer division by 1440 minutes per day, so a usageTime of 43200 gives 30 and
                // 2000 gives 1.
                var dayCount = (item.usageTime?.div(1440)).toString()
                // With no first-period price, only the renewal text is shown. Otherwise the first
                // price and the renewal price each use the same day count.
                if (item.priceFormatFirst.isEmpty()) {
                    holder.setText(R.id.desc, toResString(CommonR.string.app_subscribe_desc,item.priceFormatRenew,dayCount))
                } else {
                    holder.setText(R.id.desc, toResString(CommonR.string.app_subscribe_first_desc,item.priceFormatFirst,dayCount,item.priceFormatRenew,dayCount))
                }
            } else {
                holder.setText(R.id.desc, item.description)
            }
        } else {
            holder.setText(R.id.desc, item.description)
        }
        // Passes the formatted price to PriceCalculator when one is present; otherwise the day
        // price is computed from the numeric price and usageTime.
        if (!item.priceFormat.isNullOrEmpty()) {
            holder.setText(R.id.dayPrice, PriceCalculator.formatDayPrice(item.priceFormat,item.usageTime))
        } else {
            holder.setText(R.id.dayPrice, PriceCalculator.calculateDayPrice(item.price,item.usageTime))
        }
        // Compares against the item's index from getItemPosition, not the holder's position.
        if (selectedPosition == getItemPosition(item)) {
            holder.getView<TextView>(R.id.name).setTextColor(toColorInt(ResR.color.colorPrimary))
            holder.getView<TextView>(R.id.desc).setTextColor(toColorInt(ResR.color.colorPrimary))
            holder.getView<TextView>(R.id.dayPrice).setTextColor(toColorInt(ResR.color.colorPrimary))
            holder.itemView.setBackgroundResource(ResR.drawable.shop_item_bg_select)
        } else {
            holder.getView<TextView>(R.id.name).setTextColor(toColorInt(ResR.color.black))
            holder.getView<TextView>(R.id.desc).setTextColor(toColorInt(ResR.color.public_9C9C9C))
            holder.getView<TextView>(R.id.dayPrice).setTextColor(toColorInt(ResR.color.public_9C9C9C))
            holder.itemView.setBackgroundResource(ResR.drawable.shop_item_bg_unselect)
        }
    }

    /**
     * Only stores the index; the highlight changes once the affected rows are rebound.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        AutoSize.autoConvertDensity(activity, 375f, true)
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
