/*
 * Supplies this module's startup hook by adding an AuthModuleInitializer to the AppLifecycles list
 * passed into injectAppLifecycle.
 */
package com.dorrora.bbcloud.module_login.app

import android.content.Context
import com.dorrora.bbcloud.common_sdk.delegate.AppLifecycles
import com.dorrora.bbcloud.common_sdk.delegate.ConfigModule

class GlobalConfiguration : ConfigModule {

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // A new instance is added on every call, so calling this twice registers the initializer
        // twice.
        lifecycles.add(AuthModuleInitializer())
    }

}
