/*
 * Renders game tasks, each with a Glide icon, a title, a signed reward and one install, start or
 * receive button chosen from the progress code. During download and cooling, the button text is
 * taken from progressText and countdownText on the bean, so the adapter runs no timer of its own.
 * Those rows change only when the bean is updated and the row is bound again. The last row hides
 * its divider.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskProgressType
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds game tasks. One button's label, color, background and enabled state follow item.progress.
 */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean, BaseViewHolder>(R.layout.item_integral_game_task) {
    override fun convert(holder: BaseViewHolder, item: GameTaskBean) {

        // Glide shows the placeholder drawable until iconUrl loads. Loading into the same
        // ImageView replaces any request left there by a recycled row.
        Glide.with(context)
            .load(item.iconUrl)
            .placeholder(com.dorrora.bbcloud.common_sdk.R.drawable.pic) // 占位图
            .into(holder.getView<ImageView>(R.id.gameTaskImg)) // ImageView ID

        // 标题
        holder.setText(R.id.gameTaskTitle, item.title)
        // A reward of 20 shows as "+20".
        holder.setText(R.id.gameTaskReward, "+" + item.reward)

        // Every listed state sets the enabled flag, text color, background and label, so a
        // recycled holder carries nothing over. Any other progress value leaves the button as the
        // previous row left it.
        when (item.progress) {
            // 未安装
            GameTaskProgressType.GAME_TASK_PROGRESS_NOT_INSTALLED.code -> {
                // Not installed: enabled, with the framed style and the install label.
                holder.getView<TextView>(R.id.toInstall).isEnabled = true
                holder.setTextColor(R.id.toInstall,com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
                holder.setBackgroundResource(R.id.toInstall,com.dorrora.bbcloud.common_res.R.drawable.btn_main_frame_bg)
                holder.setText(R.id.toInstall, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_install))
            }
            // 下载中
            GameTaskProgressType.GAME_TASK_PROGRESS_DOWN.code -> {
                // Disabled while downloading. The label comes from item.progressText rather than a
                // string resource.
                holder.getView<TextView>(R.id.toInstall).isEnabled = false
                holder.setTextColor(R.id.toInstall,com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
                holder.setBackgroundResource(R.id.toInstall,com.dorrora.bbcloud.common_res.R.drawable.btn_main_frame_bg)
                holder.setText(R.id.toInstall, item.progressText)
            }
            // 已安装
            GameTaskProgressType.GAME_TASK_PROGRESS_INSTALLED.code -> {
                // Installed: enabled, with white text on the green background and the start label.
                holder.getView<TextView>(R.id.toInstall).isEnabled = true
                holder.setTextColor(R.id.toInstall,com.dorrora.bbcloud.common_res.R.color.white.toColorInt())
                holder.setBackgroundResource(R.id.toInstall,com.dorrora.bbcloud.common_res.R.drawable.btn_green_bg)
                holder.setText(R.id.toInstall, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_start))
            }
            // 已完成
            GameTaskProgressType.GAME_TASK_PROGRESS_COMPLETED.code -> {
                // Completed: enabled, with white text on the main background and the receive
                // label.
                holder.getView<TextView>(R.id.toInstall).isEnabled = true
                holder.setTextColor(R.id.toInstall,com.dorrora.bbcloud.common_res.R.color.white.toColorInt())
                holder.setBackgroundResource(R.id.toInstall,com.dorrora.bbcloud.common_res.R.drawable.btn_main_bg)
                holder.setText(R.id.toInstall, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_receive))
            }
            // 冷却中
            GameTaskProgressType.GAME_TASK_PROGRESS_COOLING.code -> {
                // Disabled while cooling. The label comes from item.countdownText.
                holder.getView<TextView>(R.id.toInstall).isEnabled = false
                holder.setTextColor(R.id.toInstall,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
                holder.setBackgroundResource(R.id.toInstall,com.dorrora.bbcloud.common_res.R.drawable.btn_main_empty_bg)
                holder.setText(R.id.toInstall, item.countdownText)
            }
        }

        // With 4 tasks, only absolute position 3 hides gameTaskLine.
        if (holder.absoluteAdapterPosition == data.size - 1){
            holder.setVisible(R.id.gameTaskLine,false)
        }else{
            holder.setVisible(R.id.gameTaskLine,true)
        }
    }
}
