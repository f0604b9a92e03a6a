/*
 * Gives each FragmentActivity, as it is created, every fragment lifecycle callback in the list it
 * was built with. All other activity events are left empty, and the application field is kept but
 * never read.
 */
package com.dorrora.bbcloud.common_sdk.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Registered first by AppDelegate: gives every FragmentActivity the fragment lifecycle callbacks
 * the modules injected.
 */
class ActivityLifecycle(
    private val application: Application,
    private val fragmentLifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            for (callbacks in fragmentLifecycles) {
                // The true flag makes each callback also fire for nested child fragments. A
                // recreated activity is a new instance with a new fragment manager, so it gets its
                // own registrations here.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
