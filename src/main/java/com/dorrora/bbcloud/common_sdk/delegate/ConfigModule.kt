package com.dorrora.bbcloud.common_sdk.delegate

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * A module's start-up hooks. Each implementation is named in the app manifest as
 * `<meta-data android:name="<class>" android:value="ConfigModule"/>`; ManifestParser creates it
 * and AppDelegate collects what it adds. Every hook has an empty default body.
 */
interface ConfigModule {

    /** Options applied before anything else. */
    fun applyOptions(context: Context) {}

    /** Adds Application lifecycle hooks. */
    fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {}

    /** Adds activity lifecycle callbacks. */
    fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
    }

    /** Adds fragment lifecycle callbacks, registered on every FragmentActivity. */
    fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }
}
