package com.dorrora.bbcloud.common_sdk.loaclapp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Queries about installed apps, and the conversion of the installed packages into AppInfo rows
 * (labels and icons are slow to load, so that runs on worker threads).
 */
object AppInfoHelper {

    private val running = AtomicBoolean(false)

    /** Result of handle(): one list per worker thread. */
    interface AppInfoCallback {
        fun onResult(ret: Vector<MutableList<AppInfo>>)
    }

    /** Whether packageName is installed on this device. */
    fun checkAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Whether this app is a debuggable build. */
    fun checkDebug(): Boolean = AppUtils.isAppDebug()

    /** Whether a handle() run is still going. */
    fun isRunning(): Boolean = running.get()

    /** Hands the installed packages to callback, on the calling thread. */
    fun getInstallPackages(context: Context, callback: (List<PackageInfo>) -> Unit) {
        callback(context.packageManager.getInstalledPackages(0))
    }

    /**
     * Turns packages into AppInfo rows on `threads` worker threads (at least one) and calls
     * callback once, on the last worker to finish.
     */
    fun handle(packages: List<PackageInfo>, callback: AppInfoCallback, threads: Int) {
        running.set(true)
        val result = Vector<MutableList<AppInfo>>()
        val count = threads.coerceAtLeast(1)
        val chunkSize = (packages.size + count - 1) / count
        val chunks = if (chunkSize == 0) listOf(emptyList()) else packages.chunked(chunkSize)
        val left = AtomicInteger(chunks.size)
        val pm = Utils.getApp().packageManager
        for (chunk in chunks) {
            Thread {
                val apps = ArrayList<AppInfo>()
                try {
                    for (info in chunk) {
                        val app = info.applicationInfo ?: continue
                        apps.add(
                            AppInfo(
                                label = app.loadLabel(pm).toString(),
                                packageName = info.packageName,
                                apkPath = app.sourceDir ?: "",
                                lastUpdateTime = info.lastUpdateTime,
                                iconDrawable = app.loadIcon(pm),
                                flags = app.flags,
                            )
                        )
                    }
                } finally {
                    result.add(apps)
                    if (left.decrementAndGet() == 0) {
                        running.set(false)
                        callback.onResult(result)
                    }
                }
            }.start()
        }
    }
}
