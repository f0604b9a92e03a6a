/*
 * Shows selectable file thumbnails. Each UpFileBean supplies the file path to load and a chose
 * flag that picks the selected or unselected mark.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_res.R.drawable
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 选择图片
 */
class ImageListAdapter : BaseQuickAdapter<UpFileBean,BaseViewHolder>(R.layout.item_image_info) {
    override fun convert(holder: BaseViewHolder, item: UpFileBean) {
        holder.getView<ImageView>(R.id.image_photo).load(item.file.path)
        // Both branches set the mark, so a recycled cell never keeps the previous item's selection
        // state.
        if (item.chose){
            holder.setImageDrawable(R.id.imageChose, drawable.icon_select.toDrawable())
        }else{
            holder.setImageDrawable(R.id.imageChose, drawable.icon_unselect.toDrawable())
        }

    }
}
