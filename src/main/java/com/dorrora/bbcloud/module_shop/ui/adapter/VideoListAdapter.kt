/*
 * Binds each UpFileBean to a cell in a list of local videos. Each cell shows the video's duration,
 * a selected or unselected icon taken from its chose flag, and a center-cropped frame of the video
 * file, loaded with Glide, as its thumbnail.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorrora.bbcloud.common_res.R.drawable
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class VideoListAdapter(private val activity: AppCompatActivity) : BaseQuickAdapter<UpFileBean, BaseViewHolder>(R.layout.item_video_info) {
    /**
     * The RequestOptions calls below change req in place, so their returned value is not used.
     */
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: UpFileBean) {
        holder.getView<TextView>(R.id.videoTime).text = item.videoTime
        if (item.chose) {
            holder.setImageDrawable(R.id.videoChose, drawable.icon_select.toDrawable())
        } else {
            holder.setImageDrawable(R.id.videoChose, drawable.icon_unselect.toDrawable())
        }
        val req = RequestOptions()
        // Thumbnails skip the memory cache but are kept on disk. frame() picks the video frame at
        // the given offset, which Glide reads in microseconds.
        req.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(100000L).centerCrop()
        Glide.with(context).applyDefaultRequestOptions(req).load(Uri.fromFile(item.file)).into(holder.getView<ImageView>(R.id.image_video))
    }
}
