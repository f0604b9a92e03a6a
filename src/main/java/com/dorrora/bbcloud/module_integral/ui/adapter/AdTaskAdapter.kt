/*
 * Renders ad reward tasks, each with a Glide image, a title, a signed reward and one button styled
 * from its progress code. Binding a cooling task also starts one countdown shared by the whole
 * adapter. AdTaskCountDownCallback reports that countdown: it rewrites the button on each tick,
 * restores the button on finish and then calls the listener. A new countdown can start only while
 * countDownTimer is null, and onCancel, onFinish and clearCountDown each set it back to null.
 */
package com.dorrora.bbcloud.module_integral.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.enum_.AdTaskProgressType
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import countdown.CountDownCallback
import countdown.CountDownTimer
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean

/**
 * Binds ad tasks. The button's text, color and enabled state follow item.progress, and the listener
 * is told when a cooling countdown runs out.
 */
class AdTaskAdapter(val listener: AdTaskFinishListener) : BaseQuickAdapter<AdTaskBean, BaseViewHolder>(R.layout.item_ad_task) {

    /**
     * Callback attached to the running timer; it is kept so that clearCountDown can drop it
     * together with the timer.
     */
    private var countDownCallback: CountDownCallback? = null
    /**
     * Public because the callback resets it to null. There is one timer for the whole adapter, so
     * while it is non-null, other cooling rows that are bound get no countdown of their own.
     */
    var countDownTimer : CountDownTimer? = null

    override fun convert(holder: BaseViewHolder, item: AdTaskBean) {

        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(com.dorrora.bbcloud.common_sdk.R.drawable.pic)
            .into(holder.getView<ImageView>(R.id.adTaskImg))

        // 标题
        holder.setText(R.id.adTaskTitle, item.title)
        // A reward of 10 is shown as "+10".
        holder.setText(R.id.adTaskReward, "+" + item.reward)

        // Each branch sets the button's text, color, background and enabled flag because holders
        // are recycled. A progress value that matches none of the codes leaves whatever the
        // previous row set.
        when (item.progress) {
            // 未完成
            AdTaskProgressType.REWARD_TASK_PROGRESS_INCOMPLETE.code -> {
                holder.setText(R.id.adTaskBtn, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_go_to))
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_frame_bg)
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = true
            }
            // 待领取
            AdTaskProgressType.REWARD_TASK_PROGRESS_CLAIM.code -> {
                holder.setText(R.id.adTaskBtn, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_receive))
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = true
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.white.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_bg)
            }
            // 今日已结束
            AdTaskProgressType.REWARD_TASK_PROGRESS_TODAY_END.code -> {
                holder.setText(R.id.adTaskBtn, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_Today_has_ended))
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = false
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_empty_bg)
            }
            // 已完成
            AdTaskProgressType.REWARD_TASK_PROGRESS_COMPLETED.code -> {
                // Renders exactly like the today-ended branch above: the same label, disabled,
                // grey text and the empty background.
                holder.setText(R.id.adTaskBtn, context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_Today_has_ended))
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = false
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_empty_bg)
            }
            // 冷却中
            AdTaskProgressType.REWARD_TASK_PROGRESS_COOLING.code -> {
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = false
                // Blanks the button only if it still shows the go-to label, for example from a
                // recycled row. Any other text, such as a countdown a tick has already written, is
                // kept.
                if (holder.getView<TextView>(R.id.adTaskBtn).text == context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_go_to)){
                    holder.setText(R.id.adTaskBtn, "")
                }
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.public_A8A8A8.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_empty_bg)
                if (countDownTimer == null){
                    // 冷却中，设置倒计时
                    countDownTimer =  CountDownTimer(item.remainingSeconds * 1000L, 1000L)
                    // The callback captures this holder and item.type so that later ticks can
                    // check the holder still shows this task.
                    countDownCallback = AdTaskCountDownCallback(holder,this,item.type)
                    countDownTimer?.setCallback(countDownCallback)
                    countDownTimer?.start()
                }

            }
        }


        // Hides the divider under the last row. With 5 items, the holder at absolute position 4
        // hides it and every other holder shows it.
        if (holder.absoluteAdapterPosition == data.size - 1) {
            holder.setVisible(R.id.adTaskLine, false)
        } else {
            holder.setVisible(R.id.adTaskLine, true)
        }
    }


    // 清空倒计时数据
    fun clearCountDown(){
        // Cancels the timer and then nulls both references directly, so the next cooling row bound
        // afterwards starts a fresh countdown and the adapter no longer holds the old holder.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownCallback = null
    }


    /**
     * Writes into the holder it was created with, only while that holder is still bound to the
     * task the countdown belongs to.
     */
    class AdTaskCountDownCallback(val holder: BaseViewHolder, val adapter: AdTaskAdapter, val type: Int) : CountDownCallback{

        /**
         * Maps the holder's binding position back to a data index by removing header rows; for
         * example, position 3 with one header reads data[2]. A detached holder reports -1, so
         * getOrNull returns null and the check fails.
         */
        private fun isBound() = adapter.data.getOrNull(holder.bindingAdapterPosition - adapter.headerLayoutCount)?.type == type

        override fun onTick(millisUntilFinished: Long) {
            if (isBound()) {
                // Skipped while the holder shows another task, so a recycled row never receives
                // this countdown's text.
                holder.setText(R.id.adTaskBtn,TimeUtils.getMillisecondToMinutesSecond(millisUntilFinished))
            }
        }

        override fun onCancel() {
            // Only clears the shared reference; the button is left as it is.
            adapter.countDownTimer = null
        }

        override fun onFinish() {
            // Cleared before the listener runs, so any rebind it causes sees no timer and can
            // start a new countdown.
            adapter.countDownTimer = null
            if (isBound()) {
                holder.setText(R.id.adTaskBtn,adapter.context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_go_to))
                holder.getView<TextView>(R.id.adTaskBtn).isEnabled = true
                holder.setTextColor(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.color.colorPrimaryDark.toColorInt())
                holder.setBackgroundResource(R.id.adTaskBtn,com.dorrora.bbcloud.common_res.R.drawable.btn_main_frame_bg)
            }
            // Called even when the holder no longer shows this task, so the listener hears about
            // every countdown that finishes.
            adapter.listener.onFinish()
        }
    }

    interface AdTaskFinishListener{
        fun onFinish()
    }
}
