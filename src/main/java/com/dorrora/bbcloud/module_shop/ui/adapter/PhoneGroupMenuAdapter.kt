package com.dorrora.bbcloud.module_shop.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.R as CommonR
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneGroupType
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 手机分组菜单
 */
class PhoneGroupMenuAdapter : BaseQuickAdapter<PhoneGroupResult, BaseViewHolder>(R.layout.item_phone_menu_group) {

    override fun convert(holder: BaseViewHolder, item: PhoneGroupResult) {
        holder.setText(R.id.phoneGroup, item.name)
        // The count is turned into a string and placed into the menu format resource.
        holder.setText(R.id.phoneGroupNumber, toResString(CommonR.string.app_phone_group_menu, item.count.toString()))



        // The default group shows both its label and the media icon, and the all group shows only
        // the icon. Other groups remove the label with GONE and hide the icon with INVISIBLE, so
        // the icon still keeps its space.
        if (item.type == PhoneGroupType.PHONE_GROUP_DEFAULT.code) {
            holder.getView<TextView>(R.id.groupDefault).visibility=View.VISIBLE
            holder.getView<ImageView>(R.id.img_media).visibility=View.VISIBLE
        }else if (item.type==PhoneGroupType.PHONE_GROUP_ALL.code){
            holder.getView<TextView>(R.id.groupDefault).visibility=View.GONE
            holder.getView<ImageView>(R.id.img_media).visibility=View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.groupDefault).visibility=View.GONE
            holder.getView<ImageView>(R.id.img_media).visibility=View.INVISIBLE
        }

    }
}
