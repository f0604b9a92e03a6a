/*
 * Configuration hook for the integral module: injectAppLifecycle only logs an init message and
 * adds nothing to lifecycles.
 */
package com.dorrora.bbcloud.module_integral.app

import android.content.Context
import com.dorrora.bbcloud.common_sdk.delegate.AppLifecycles
import com.dorrora.bbcloud.common_sdk.delegate.ConfigModule
import com.dorrora.bbcloud.common_sdk.ext.util.loge

class GlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
            loge("初始化积分模块")
    }

}
