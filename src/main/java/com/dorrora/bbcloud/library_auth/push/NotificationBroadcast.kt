/*
 * Receives a broadcast, reads its MSG string extra and writes it to the error log.
 */
package com.dorrora.bbcloud.library_auth.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrora.bbcloud.common_sdk.ext.util.loge

class NotificationBroadcast : BroadcastReceiver() {

    private val actionExtraKey = "ACTION"
    private val msgExtraKey = "MSG"
    private val firstCode = 10
    private val secondCode = 11
    private val defaultExtra = -1

    /**
     * Both parameters may be null; with a null intent msg is null and the log line ends in "null".
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val msg = intent?.getStringExtra(msgExtraKey)
        intent?.getIntExtra(actionExtraKey, defaultExtra)
        loge("NotificationBroadcast接收到=====$msg")

    }
}
