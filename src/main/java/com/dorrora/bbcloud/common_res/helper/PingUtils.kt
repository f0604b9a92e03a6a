/*
 * Pings a host three times and scales the average round-trip time into a latency. It stores that
 * latency in the app info as either service or phone latency and reports it to an optional
 * PingListener. Stored values are read back directly or with a small random offset, and the color
 * and drawable lookups split any latency into three bands.
 */
package com.dorrora.bbcloud.common_res.helper

import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.dorrora.bbcloud.common_sdk.util.NumberUtils
import h7.Ping
import i7.PingProgress
import i7.PingResult

/**
 * 测试服务器延迟的工具
 */
object PingUtils {


    const val SERVICE_URL = "service.example"
    const val SERVICE_PHONE_URL = "203.0.113.10"
    const val REFERENCE_LAG_MAX_VALUE = 999//最大值
    /**
     * Used both as the ping timeout and as the value reported to the listener when the ping fails.
     */
    const val REFERENCE_LAG_TIME_OUT_VALUE = 2000//超过这个值就是超时
    //网络延迟参考值
    const val REFERENCE_LAG_NORMAL_VALUE = 800//普通
    const val REFERENCE_LAG_MIN_VALUE = 200//好


    fun pingAndGetLatency(url: String, listener: PingListener?) {
        Ping.create(url).timeout(REFERENCE_LAG_TIME_OUT_VALUE).count(3)
            .start(object : Ping.Listener {
                // On failure, the stored value is REFERENCE_LAG_MAX_VALUE while the listener
                // receives REFERENCE_LAG_TIME_OUT_VALUE, so the two differ.
                override fun onError(e: Exception) {
                    saveLatency(url, REFERENCE_LAG_MAX_VALUE)
                    listener?.success(REFERENCE_LAG_TIME_OUT_VALUE)
                }

                override fun onResult(progress: PingProgress) {
                }

                override fun onFinished(pingResult: PingResult?) {
                    if (pingResult == null) {
                        saveLatency(url, REFERENCE_LAG_MAX_VALUE)
                        listener?.success(REFERENCE_LAG_TIME_OUT_VALUE)
                    } else {
                        // The average is truncated to an int before banding, so 20.9 ms counts as
                        // 20.
                        val avgMs: Int = pingResult.avgLatency.toInt()
                        // 按区间缩放测得的延迟，过小时取 21~30 的随机值
                        val latency = if (avgMs <= 20) {
                            20 + NumberUtils.getRandomNumber(1, 10).toInt()
                        } else {
                            // Worked examples: 50 ms becomes 0.6 × 50 = 30, 150 ms becomes 105,
                            // and 300 ms becomes 240, each truncated by toInt.
                            if (avgMs in 21..100) {
                                0.6 * avgMs
                            } else if (avgMs in 101..200) {
                                0.7 * avgMs
                            } else {
                                0.8 * avgMs
                            }
                        }.toInt()

                        saveLatency(url, latency)
                        listener?.success(latency)
                    }
                }
            })
    }

    fun getPhoneLatency(): Int = getAppInfoInstance().phoneLatency

    /**
     * Adds the offset from NumberUtils.getRandomNumber(-5, 5) on every call, so repeated calls can
     * return different values.
     */
    fun getFictitiousPhoneLatency(): Int {
        return getAppInfoInstance().phoneLatency +  NumberUtils.getRandomNumber(-5, 5).toInt()
    }


    val serviceLatency: Int
        get() = getAppInfoInstance().serviceLatency


    fun getFictitiousServiceLatency(): Int {
        return getAppInfoInstance().serviceLatency + NumberUtils.getRandomNumber(-5, 5).toInt()
    }


    /**
     * Only an exact match with SERVICE_URL is saved as service latency; any other host is saved as
     * phone latency.
     */
    private fun saveLatency(url: String, latency: Int) {
        if (SERVICE_URL == url) {
            getAppInfoInstance().saveServiceLatency(latency)
        } else {
            getAppInfoInstance().savePhoneLatency(latency)
        }
    }


    /**
     * Bands are inclusive at the top: 200 gives public_green, 201 to 800 give public_FFaF03, and
     * anything above 800, including the 2000 timeout value, gives public_FF0000.
     */
    fun getLatencyColor(latencyValue: Int): Int {
        return if (latencyValue <= REFERENCE_LAG_MIN_VALUE) {
            R.color.public_green.toColorInt()
        } else if (latencyValue <= REFERENCE_LAG_NORMAL_VALUE) {
            R.color.public_FFaF03.toColorInt()
        } else {
            R.color.public_FF0000.toColorInt()
        }
    }

    /**
     * Uses the same bands as getLatencyColor, so the color and background chosen for one value
     * match.
     */
    fun getLatencyDrawable(latencyValue: Int): Int {
        return if (latencyValue <= REFERENCE_LAG_MIN_VALUE) {
            R.drawable.shape_net_delay_fast_bg
        } else if (latencyValue <= REFERENCE_LAG_NORMAL_VALUE) {
            R.drawable.shape_net_delay_normal_bg
        } else {
            R.drawable.shape_net_delay_slow_bg
        }
    }

    interface PingListener {
        fun success(latency: Int)
    }
}
