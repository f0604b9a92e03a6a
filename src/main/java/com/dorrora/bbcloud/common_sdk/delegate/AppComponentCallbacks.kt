/*
 * Receives the system's configuration-change and memory-pressure callbacks for the application;
 * all three handlers have empty bodies.
 */
package com.dorrora.bbcloud.common_sdk.delegate

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration

class AppComponentCallbacks(private val application: Application) : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

}
