/*
 * Binds cloud phone rows for the list layout. Each row shows the plan, phone and group names, an
 * authorization badge, and a remaining-time text whose color and renewal label depend on a
 * threshold of 7. Each visibility or color that convert sets has an opposite branch, so recycled
 * rows never keep the previous phone's badge or renewal label. Before each holder is created,
 * onCreateDefViewHolder adapts the activity's density through AutoSize, so the row layout inflates
 * at that scale.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as CommonRes
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.AutoSize

/**
 *ListView的adapter
 */
class HomeListViewCloudPhonesAdapter(private val activity: Activity) :
    BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(R.layout.item_listview) {

    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        holder.setText(R.id.tcName, item.productCostName)
        holder.setText(R.id.phoneName, item.phoneName)
        holder.setText(R.id.group_detail, item.groupName)

        // Only the AUTHORIZE_IN and AUTHORIZE_OUT codes show isAuthorizeList, each with its own
        // list icon. Any other status, including an unknown code, sets the badge to GONE.
        if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) {
            holder.getView<ImageView>(R.id.isAuthorizeList).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.isAuthorizeList)
                .load(CommonRes.drawable.ic_authorize_in_list)
        } else if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
            holder.getView<ImageView>(R.id.isAuthorizeList).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.isAuthorizeList)
                .load(CommonRes.drawable.ic_authorize_out_list)
        } else {
            holder.getView<ImageView>(R.id.isAuthorizeList).visibility = View.GONE
        }

        // A getMinutesToDays(remainTime) value below 7 colors time_remaining colorPrimaryDark and
        // shows renewal. Any other value uses public_666 and sets renewal to GONE.
        if (TimeUtils.getMinutesToDays(item.remainTime).toInt() < 7) {
            holder.getView<TextView>(R.id.time_remaining)
                .setTextColor(CommonRes.color.colorPrimaryDark.toColorInt())
            holder.getView<TextView>(R.id.renewal).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.time_remaining)
                .setTextColor(CommonRes.color.public_666.toColorInt())
            holder.getView<TextView>(R.id.renewal).visibility = View.GONE
        }
        holder.setText(
            R.id.time_remaining,
            TimeUtils.getMinutesToDaysHoursMinutes(context, item.remainTime)
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passes 375 to AutoSize as the base size on the width axis (true). This runs once per
        // created holder, not on every bind, and must come before super inflates the view.
        AutoSize.autoConvertDensity(activity, 375f, true)
        return super.onCreateDefViewHolder(parent, viewType)

    }

}
