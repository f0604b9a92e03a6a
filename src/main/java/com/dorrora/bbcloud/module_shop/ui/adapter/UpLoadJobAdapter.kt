/*
 * Binds each UpLoadThread to one row of an upload list. Each row shows the file name, size and
 * thumbnail, and turns the thread's mProgress value into a status text, a text color and a
 * progress bar. FileUpDialog gives this adapter its list of threads and refreshes it as the
 * uploads move on.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.R.string
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.obs.UpLoadThread
import com.dorrora.bbcloud.common_sdk.view.BarPercentView
import com.dorrora.bbcloud.module_shop.utils.getUpLoadFileHelper
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UpLoadJobAdapter : BaseQuickAdapter<UpLoadThread, BaseViewHolder>(R.layout.item_upload_file_info) {
    override fun convert(holder: BaseViewHolder, item: UpLoadThread) {
        holder.getView<TextView>(R.id.fileName).text = item.upLoadFileBean.fileName
        holder.getView<TextView>(R.id.fileSize).text = item.upLoadFileBean.fileSize
        // The thumbnail is looked up through the shared upload helper by item.name, not from
        // upLoadFileBean.
        getUpLoadFileHelper().loadImage(holder.getView<ImageView>(R.id.fileImage), item.name)
        // Negative progress marks a failed upload, so the row shows the error text and the bar is
        // reset to zero.
        if (item.mProgress < 0) {
            holder.getView<TextView>(R.id.fileUpSuccess).text = string.app_upload_error.toResString()
            holder.getView<TextView>(R.id.fileUpSuccess).setTextColor(Color.parseColor("#FF3D32"))
            holder.getView<BarPercentView>(R.id.uploadProgressBar).setPercentage(0.toInt())
        } else if (item.mProgress in 0..99) {
            holder.getView<TextView>(R.id.fileUpSuccess).text = string.app_uploading.toResString()
            holder.getView<TextView>(R.id.fileUpSuccess).setTextColor(Color.parseColor("#666666"))
            holder.getView<BarPercentView>(R.id.uploadProgressBar).setPercentage(item.mProgress)
        } else {
            holder.getView<TextView>(R.id.fileUpSuccess).text = string.app_upload_success.toResString()
            holder.getView<TextView>(R.id.fileUpSuccess).setTextColor(Color.parseColor("#47D69f"))
            holder.getView<BarPercentView>(R.id.uploadProgressBar).setPercentage(item.mProgress)
        }
    }
}
