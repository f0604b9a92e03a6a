/*
 * Hooks for an Application's attachBaseContext, onCreate and onTerminate; each has an empty
 * default, so implementers override only what they need.
 */
package com.dorrora.bbcloud.common_sdk.delegate

import android.app.Application
import android.content.Context

interface AppLifecycles {

    /**
     * 监听Application的attachBaseContext
     */
    fun attachBaseContext(base: Context) {}

    /**
     * 监听Application的onCreate
     */
    fun onCreate(application: Application) {}

    /**
     * 监听Application的onTerminate
     */
    fun onTerminate(application: Application){}
}
