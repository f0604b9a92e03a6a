/*
 * Binds one AuthorizationPhoneResult to each item_authorization row and writes five text fields
 * from it. The receiver id, code and creation time each fill a string resource template through
 * String.format. The remaining time is first formatted by TimeUtils from remainTime, then passed
 * to the resource's toResString extension.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.bean.AuthorizationPhoneResult
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists phone authorizations with receiver id, code, time and remaining time.
 */
class AuthorizeAdapter :
    BaseQuickAdapter<AuthorizationPhoneResult, BaseViewHolder>(R.layout.item_authorization) {

    /**
     * With this annotation, lint treats convert as needing API level 26 (Android O).
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun convert(holder: BaseViewHolder, item: AuthorizationPhoneResult) {
        holder.setText(R.id.authPhoneName, item.phoneName)
        holder.setText(
            R.id.itemAuthorizationId, String.format(
                context.getString(SdkR.string.shop_authorize_receiver_id),
                item.authorizedDisplayId
            )
        )
        holder.setText(
            R.id.itemAuthorizationCode, String.format(
                context.getString(SdkR.string.shop_authorize_receiver_code),
                item.authorizeCode
            )
        )
        // The creation time goes through TimeUtils.parseDateString before it fills the time
        // template, so the raw createTime value is never shown.
        holder.setText(
            R.id.itemAuthorizationTime, String.format(
                context.getString(SdkR.string.shop_authorize_time),
                TimeUtils.parseDateString(item.createTime)
            )
        )
        holder.setText(
            R.id.itemAuthorizationRemain,
            SdkR.string.shop_authorize_time_remaining.toResString(
                TimeUtils.getMinutesToDaysHoursMinutes(context, item.remainTime)
            )
        )
    }

}
