/*
 * Binds coupon rows in a load-more list and, while checkable is true, lets a tap mark one row as
 * chosen. The mark follows either the tapped adapter position or a stored fafangId, and each tap
 * clears the stored id so only the position counts afterwards.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.dorrora.bbcloud.common_res.R as CommonResR
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField
import com.dorrora.bbcloud.module_mine.data.bean.CouponBean
import com.dorrora.bbcloud.module_shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.mine_item_coupon),
        LoadMoreModule {

    private var selectedPosition = -1
    var checkable = BooleanObservableField()
    private var selectedFafangId = -1

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.getView<View>(R.id.chooseImg)
                .isVisible = selectedPosition == holder.adapterPosition || selectedFafangId == item.fafangId

        // A useStatus of 1 picks the first gift drawable, and any other value picks the alternate
        // one.
        holder.setImageResource(R.id.couponImg, if (item.useStatus == 1) {
            CommonResR.drawable.d_coupons_gift
        } else {
            CommonResR.drawable.d_coupons_gift_a
        })

        // Amounts without a decimal part are treated as whole numbers
        holder.setText(R.id.couponMoney, if (((item.cardMoney ?: "0").split(".").getOrNull(1)?.toInt() ?: 0) > 0) {
            // The digits after the first dot parsed above zero, so the amount keeps its decimals:
            // "10.50" shows as it is, while "10.00" and "10" both take the else branch and show
            // "10".
            item.cardMoney ?: "0"
        } else {
            (item.cardMoney ?: "0").split(".")[0]
        })

        holder.setText(R.id.couponName, item.name)

        holder.setText(R.id.couponUserLimit, item.couponDesc)

        holder.setText(R.id.couponTime, item.startDate + "-" + item.endDate)
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        // Taps change nothing about the selection unless checkable is set; notifyDataSetChanged
        // rebinds every row so the previous mark hides.
        if (checkable.get()) {
            selectedPosition = position
            selectedFafangId = -1
            notifyDataSetChanged()
        }
    }

}
