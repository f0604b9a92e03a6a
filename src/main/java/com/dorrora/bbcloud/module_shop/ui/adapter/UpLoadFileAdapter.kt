/*
 * Binds file browser rows for uploading. Folders show a folder icon and an arrow; files show a
 * preview loaded by the upload helper and a selection mark based on their chose flag.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.widget.ImageView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.utils.getUpLoadFileHelper
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 文件上传适配器
 */
class UpLoadFileAdapter : BaseQuickAdapter<UpFileBean, BaseViewHolder>(R.layout.item_upload_file) {

    override fun convert(holder: BaseViewHolder, item: UpFileBean) {
        // Folders ignore chose, so they never show a selection mark.
        if (item.file.isDirectory) {
            holder.getView<ImageView>(R.id.file_image).setImageResource(ResR.drawable.ic_file)
            holder.getView<ImageView>(R.id.file_chose).setImageResource(ResR.drawable.ic_right_arrow)
        } else {
            getUpLoadFileHelper().load(holder.getView(R.id.file_image),item.file.path)
            if (item.chose) {
                holder.getView<ImageView>(R.id.file_chose).setImageResource(ResR.drawable.icon_select)
            } else {
                holder.getView<ImageView>(R.id.file_chose).setImageResource(ResR.drawable.icon_unselect)
            }
        }
        // The name is set for folders and files alike, and is taken from the file's last path
        // segment.
        holder.setText(R.id.file_name, item.file.name)
    }
}
