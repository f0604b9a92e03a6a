/*
 * Binds a mixed list of introduction pages. Each IntroduceBean's item type selects either an image
 * page with a title and text, or a video page. The type-to-layout mapping is registered in init,
 * before any holder is created.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.module_shop.data.bean.IntroduceBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xyz.doikki.videoplayer.player.VideoView

class IntroduceAdapter : BaseMultiItemQuickAdapter<IntroduceBean, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, item: IntroduceBean) {
        when (holder.itemViewType) {
            IntroduceBean.IMG -> {
                holder.getView<ImageView>(R.id.imgIntroduce).setImageResource(item.imageResource)

                holder.getView<TextView>(R.id.bannerTitle).text =
                    item.title
                holder.getView<TextView>(R.id.bannerContent).text =
                    item.content
            }
            IntroduceBean.VIDEO -> {
                // Only the source URL is set here; this adapter never starts or stops playback.
                holder.getView<VideoView>(R.id.playerIntroduce)
                    .setUrl(item.videoPath)
            }
            else -> {}
        }

    }

    init {
        // Each type constant maps to its own layout, and convert's when branches must use the same
        // constants.
        addItemType(IntroduceBean.IMG, R.layout.item_introduce_img)
        addItemType(IntroduceBean.VIDEO, R.layout.item_introduce_video)
    }
}
