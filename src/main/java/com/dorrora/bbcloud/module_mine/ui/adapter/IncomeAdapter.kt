/*
 * Binds income log rows in a load-more list: each row gets a light grey background with 3dp
 * corners and a grey stroke of width 1, then the log description, the date and the amount.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import com.dorrora.bbcloud.common_res.R as CommonResR
import com.dorrora.bbcloud.common_sdk.ext.dp
import com.dorrora.bbcloud.common_sdk.ext.shape
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.module_mine.data.bean.IncomeResponse
import com.dorrora.bbcloud.module_shop.R
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class IncomeAdapter : BaseQuickAdapter<IncomeResponse, BaseViewHolder>(R.layout.mine_item_income),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: IncomeResponse) {

        holder.itemView.shape(
                color = CommonResR.color.public_F7F7F7.toColorInt(),
                radius = 3.dp,
                strokeColor = CommonResR.color.public_EEEEEE.toColorInt(),
                strokeWidth = 1)

        holder.setText(R.id.leftTopText, item.logDesc.toString())

        // addTime is read as epoch milliseconds and formatted as year-month-day, so the time of
        // day is dropped.
        holder.setText(R.id.leftBottomText, TimeUtils.millis2String(item.addTime, "yyyy-MM-dd").toString())

        // The amount always gets a leading plus sign, whatever value price holds.
        holder.setText(R.id.rightBottomText, "+" + item.price)
    }
}
