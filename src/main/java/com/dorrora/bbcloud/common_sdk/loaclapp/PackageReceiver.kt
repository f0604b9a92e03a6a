/*
 * Forwards each received broadcast's context and intent to the lambda supplied at construction,
 * which does all the handling.
 */
package com.dorrora.bbcloud.common_sdk.loaclapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PackageReceiver(private val action: (Context, Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        action.invoke(context, intent)
    }
}
