/*
 * Sets up the application process: the delegate is built from the base context as soon as that
 * context is attached, and each later Application callback is passed on to it only after the app's
 * own work for that callback.
 */
package com.dorrora.bbcloud.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.delegate.AppDelegate
import com.dorrora.bbcloud.common_sdk.delegate.AppLifecycles
import com.dorrora.bbcloud.common_sdk.ext.lifecycle.KtxAppLifeObserver

/**
 * The app's Application: AppDelegate runs the modules' ConfigModules (named in the manifest
 * meta-data), after the app-wide set-up (app context, utilcode, ARouter, foreground observer).
 */
class BbCloudApp : Application() {

    /**
     * Assigned in attachBaseContext, which Android calls before onCreate and onTerminate, so those
     * two can use it without a check.
     */
    private lateinit var mAppDelegate: AppLifecycles

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        mAppDelegate = AppDelegate(base)
        mAppDelegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate, so code reached from the init calls below and from
        // mAppDelegate.onCreate can already read appContext.
        appContext = this
        Utils.init(this)
        ARouter.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
        mAppDelegate.onCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on production devices, so anything the delegate does
        // here runs only in emulated processes.
        mAppDelegate.onTerminate(this)
    }
}
