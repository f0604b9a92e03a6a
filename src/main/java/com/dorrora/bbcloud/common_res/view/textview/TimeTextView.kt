/*
 * Shows a countdown in seconds on the text view. A handler on the main looper ticks once a second:
 * it shows the formatted time, subtracts one, and schedules the next tick. Attaching or calling
 * `setTimes` clears any pending tick before sending a new one, so only one chain runs. Detaching
 * removes the pending tick. `stop` makes the next tick show the ended text and not reschedule.
 */
package com.dorrora.bbcloud.common_res.view.textview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorrora.bbcloud.common_sdk.ext.util.loge

class TimeTextView : AppCompatTextView {
    private var time: Long = 0
    private var isRun = true

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Splits seconds into days, hours, minutes and seconds without zero-padding. For example,
     * 90061 gives one day of 86400, leaving 3661. That is 1 hour and 61 seconds, which is 1 minute
     * and 1 second, so the result is "1天1:1:1".
     */
    fun formatLongToTimeStr(totalSeconds: Long): String {
        var hour = 0L
        var minute = 0L
        var second = 0L
        val day = totalSeconds / (24 * 60 * 60)
        hour = (totalSeconds - day * 24 * 60 * 60) / (60 * 60)
        minute = (totalSeconds - day * 24 * 60 * 60 - hour * 60 * 60) / 60
        second = totalSeconds - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60
        return day.toString() + "天" + hour + ":" + minute + ":" + second
    }

    fun getTime(): Long {
        return time
    }

    /**
     * Only stores the value; unlike setTimes it neither starts ticking nor changes visibility.
     */
    fun setTime(time: Long) {
        this.time = time
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loge("添加Time倒计时===$time")
        // Removing first prevents a second message chain, which would make the count drop twice
        // per second.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loge("移除Time倒计时===$time")
        handler.removeMessages(0)
    }

    @SuppressLint("NewApi")
    fun setTimes(time: Long) {
        loge("启动Time倒计时===$time")
        // A zero or negative time hides the view and schedules nothing.
        this.time = time
        if (time > 0) {
            visibility = VISIBLE
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        } else {
            visibility = GONE
        }
    }

    fun stop() {
        // This only takes effect at the next tick, which then shows the ended text and schedules
        // no further tick.
        isRun = false
    }

    @SuppressLint("NewApi", "SetTextI18n")
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 0) {
                    if (isRun) {
                        loge("Time倒计时===$time")
                        // Once time reaches 0, no further tick is scheduled and the text keeps its
                        // last value.
                        if (time > 0) {
                            text = "倒计时" + formatLongToTimeStr(time)
                            time = time - 1
                            sendEmptyMessageDelayed(0, 1000)
                        }
                    } else {
                        text = "活动已结束"
                    }
                }
            }
        }
}
