package countdown

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A cancellable countdown of millisInFuture ms that ticks every countDownInterval ms on the main
 * thread: onTick with the time left, then onFinish; cancel() reports onCancel instead.
 */
class CountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: CountDownCallback? = null
    private var stopTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = stopTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                callback?.onFinish()
            } else {
                callback?.onTick(left)
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    /** Sets the receiver of the ticks. */
    fun setCallback(callback: CountDownCallback?) {
        this.callback = callback
    }

    fun start() {
        stopTime = SystemClock.elapsedRealtime() + millisInFuture
        running = true
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun cancel() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        callback?.onCancel()
    }
}
