/*
 * Runs at application creation through AppLifecycles, logging a message with loge and then
 * initializing MMKV for this module.
 */
package com.dorrora.bbcloud.module_login.app

import android.app.Application
import com.dorrora.bbcloud.common_sdk.delegate.AppLifecycles
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.tencent.mmkv.MMKV

class AuthModuleInitializer : AppLifecycles {

    override fun onCreate(application: Application) {
        "初始化授权模块".loge()
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(application)
    }
}
