/*
 * Registers the web module as a configuration module whose app-lifecycle hook only logs a startup
 * message and adds nothing to lifecycles.
 */
package com.dorrora.bbcloud.module_web.app

import android.content.Context
import com.dorrora.bbcloud.common_sdk.delegate.AppLifecycles
import com.dorrora.bbcloud.common_sdk.delegate.ConfigModule
import com.dorrora.bbcloud.common_sdk.ext.util.loge

class GlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        "初始化Web模块".loge()
    }
}
