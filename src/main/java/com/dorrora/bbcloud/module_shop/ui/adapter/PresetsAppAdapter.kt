/*
 * Binds preset app rows: an icon, a name, a download progress ring and two status icons, one for
 * the download step and one for the cloud step. Each bind resets both icons and then applies the
 * item's progress and finish state. A row therefore shows new state only after it is rebound. A
 * bottom sheet dialog can be handed in and kept on the adapter.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.view.View
import android.widget.ImageView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as CommonR
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_shop.data.bean.PresetsAppResponse
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 预置应用适配器
 */

class PresetsAppAdapter : BaseQuickAdapter<PresetsAppResponse, BaseViewHolder>(R.layout.item_presets_app) {

    /**
     * Null until setBottomSheetDialog stores one.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun convert(holder: BaseViewHolder, item: PresetsAppResponse) {
        // The second argument is the common placeholder drawable, passed to the load extension.
        holder.getView<ImageView>(R.id.gameIc).load(item.iconUrl, CommonR.drawable.pic)
        holder.setText(R.id.gameDesc, item.name)
        // The ring shows only when progress is strictly between 0 and 100. Rows are rebound, so
        // both icons start from their defaults; at 100 or above the download icon switches to the
        // success image.
        holder.getView<ImageView>(R.id.downloadApp).setImageResource(ResR.drawable.ic_presets_app_download)
        holder.getView<ImageView>(R.id.cloudApp).setImageResource(ResR.drawable.ic_presets_app_cloud)
        // Progress 0 hides the ring and keeps the default download icon. 50 shows the ring at
        // half. 100 hides the ring and shows the success image.
        if (item.progress > 0 && item.progress < 100) {
            holder.getView<CircleProgressBar>(R.id.loadProgress).visibility = View.VISIBLE
            holder.getView<CircleProgressBar>(R.id.loadProgress).setProgress(item.progress)
        } else {
            holder.getView<CircleProgressBar>(R.id.loadProgress).visibility = View.GONE
            if (item.progress >= 100) {
                holder.getView<ImageView>(R.id.downloadApp).setImageResource(ResR.drawable.ic_presets_app_cloud_success)
            }
        }
        // The cloud icon depends only on isFinish, not on progress, so both icons can show success
        // at the same time.
        if (item.isFinish) {
            holder.getView<ImageView>(R.id.cloudApp).setImageResource(ResR.drawable.ic_presets_app_cloud_success)
        }
    }

    fun setBottomSheetDialog(bottomSheetDialog: BottomSheetDialog){
        this.bottomSheetDialog = bottomSheetDialog
    }

}
