package com.dorrora.bbcloud.common_sdk.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrora.bbcloud.common_sdk.callback.livedata.BooleanLiveData
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Follows the whole app (ProcessLifecycleOwner, added in the Application): isForeground is true
 * while any activity is started. Each change is posted on "app_on_foreground" (true = back in the
 * foreground, false = gone to the background).
 */
object KtxAppLifeObserver : LifecycleEventObserver {

    val isForeground = BooleanLiveData()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                isForeground.value = true
                LiveEventBus.get("app_on_foreground", Boolean::class.java).post(true)
            }
            Lifecycle.Event.ON_STOP -> {
                isForeground.value = false
                LiveEventBus.get("app_on_foreground", Boolean::class.java).post(false)
            }
            else -> Unit
        }
    }
}
