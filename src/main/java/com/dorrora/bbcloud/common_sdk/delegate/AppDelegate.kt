/*
 * Loads the ConfigModules returned by ManifestParser(mBase).parse() and relays Application
 * lifecycle events to the callbacks they contribute. During construction, each module applies its
 * options and fills the app, activity and fragment callback lists. onCreate then registers the
 * activity callbacks with the Application and onTerminate unregisters them, and both also forward
 * the event to the app callbacks.
 */
package com.dorrora.bbcloud.common_sdk.delegate

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

class AppDelegate(private val mBase: Context) : AppLifecycles {

    /**
     * 延迟加载ConfigModule实现类
     */
    private val mModules: List<ConfigModule> by lazy {
        // This is first accessed in init, so parsing happens during construction.
        ManifestParser(mBase).parse()
    }

    /**
     * Application生命周期集合
     */
    private val mAppLifecycles = ArrayList<AppLifecycles>()

    /**
     * Activity生命周期集合
     */
    private val mActivityLifecycles = ArrayList<Application.ActivityLifecycleCallbacks>()

    /**
     * Fragment生命周期集合
     */
    private val mFragmentLifecycles = ArrayList<FragmentManager.FragmentLifecycleCallbacks>()

    /**
     * 缓存自定义Activity生命周期回调
     */
    private var mActivityLifecycle: Application.ActivityLifecycleCallbacks? = null

    init {
        for (module in mModules) {
            //将每个ConfigModule实现类需要提供的生命周期注册到集合中
            module.apply {
                // Per module, options are applied before its callbacks are injected.
                applyOptions(mBase)
                injectAppLifecycle(mBase, mAppLifecycles)
                injectActivityLifecycle(mBase, mActivityLifecycles)
                injectFragmentLifecycle(mBase, mFragmentLifecycles)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        for (appLifecycle in mAppLifecycles) {
            // 在执行attachBaseContext时注入自定义实现
            appLifecycle.attachBaseContext(base)
        }
    }

    /**
     * Activity callbacks are registered before the app hooks run, so injected onCreate code
     * already sees them active; ActivityLifecycle receives the fragment callbacks.
     */
    override fun onCreate(application: Application) {
        //注册Activity生命周期回调【这里优先注册，插入到集合最前面，优先执行】
        mActivityLifecycle = ActivityLifecycle(application, mFragmentLifecycles).also { l ->
            application.registerActivityLifecycleCallbacks(l)
        }


        //在执行Application的onCreate()时注册注入的Activity生命周期回调
        for (activityLifecycle in mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(activityLifecycle)
        }

        application.registerComponentCallbacks(AppComponentCallbacks(application))

        for (appLifecycle in mAppLifecycles) {
            //在执行Application的onCreate()时注入自定义实现
            appLifecycle.onCreate(application)
        }
    }

    /**
     * mActivityLifecycle is null if onCreate never ran, and is then skipped; app hooks are
     * notified after every unregistration.
     */
    override fun onTerminate(application: Application) {
        mActivityLifecycle?.let {
            application.unregisterActivityLifecycleCallbacks(it)
        }
        for (lifecycle in mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle)
        }
        for (appLifecycle in mAppLifecycles) {
            appLifecycle.onTerminate(application)
        }
    }
}
