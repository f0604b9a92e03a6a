/*
 * Binds address rows in a load-more list, each with a white 13dp rounded background, name, phone,
 * the area name joined directly to the street address, and a default marker taken from the item's
 * isDefault flag or, once a row position is chosen, from that position alone.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import com.dorrora.bbcloud.common_res.R as CommonResR
import com.dorrora.bbcloud.common_sdk.ext.dp
import com.dorrora.bbcloud.common_sdk.ext.shape
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.module_mine.data.bean.AddressResponse
import com.dorrora.bbcloud.module_shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class AddressAdapter : BaseQuickAdapter<AddressResponse, BaseViewHolder>(R.layout.mine_item_address),
    LoadMoreModule {

    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: AddressResponse) {

        holder.itemView.shape(
                color = CommonResR.color.public_fff.toColorInt(),
                radius = 13.dp)

        holder.setText(R.id.name, item.name)

        holder.setText(R.id.phone, item.phone)

        holder.setText(R.id.address, item.areaName + item.address)

        // With no chosen position, isDefault decides: 1 shows the default label and any other
        // value the set-as-default prompt, while icon_chooseeee is used only for 0.
        if (selectedPosition == -1) {
            holder.setText(
                    R.id.defaultAddress,
                    if (item.isDefault == 1) "默认地址" else "设为默认地址"
            )

            holder.setImageResource(
                    R.id.selected,
                    if (item.isDefault == 0) CommonResR.drawable.icon_chooseeee else CommonResR.drawable.icon_chooseee
            )
        } else {
            // Here the item's own flag is ignored, so only the row at selectedPosition shows as
            // default.
            holder.setText(
                    R.id.defaultAddress,
                    if (selectedPosition == holder.layoutPosition) "默认地址" else "设为默认地址"
            )

            holder.setImageResource(
                    R.id.selected,
                    if (selectedPosition == holder.layoutPosition) CommonResR.drawable.icon_chooseee else CommonResR.drawable.icon_chooseeee
            )
        }
    }
}
