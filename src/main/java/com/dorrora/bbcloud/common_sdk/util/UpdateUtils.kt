/*
 * Supports app updates. It compares dotted version numbers and downloads the update APK, then
 * hands the file to the system installer while passing progress and results to an
 * AppDownLoadListener. It can also open a manufacturer's app store page, chosen from a fixed
 * manufacturer-to-store map, and delete a downloaded APK file.
 */
package com.dorrora.bbcloud.common_sdk.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.ext.download.getDownLoadInstance
import com.dorrora.bbcloud.common_sdk.ext.download.OnDownLoadListener
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.util.Locale

object UpdateUtils {

    /**
     * Keys must match Build.MANUFACTURER after upper-casing; any other manufacturer has no store
     * entry.
     */
    private val STORE_PACKAGES = mapOf(
        "HUAWEI"  to "com.huawei.appmarket",
        "XIAOMI"  to "com.xiaomi.market",
        "OPPO"    to "com.oppo.market",
        "VIVO"    to "com.bbk.appstore"
    )

    /** Compares two versions such as "1.10.0" part by part as numbers. */
    fun compareVersionName(a: String, b: String): Int {
        // Each dot-separated part must be an integer, so a part such as "0-beta" makes toInt throw
        // NumberFormatException.
        val pa = a.split(".").map { it.toInt() }
        val pb = b.split(".").map { it.toInt() }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            // A missing part counts as 0, so "1.2" equals "1.2.0". "1.10.0" against "1.9" compares
            // 10 with 9 and returns a positive result.
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun detectStorePackage(): String? {
        // Locale.ROOT keeps the upper-casing independent of the device language.
        val manu = Build.MANUFACTURER.uppercase(Locale.ROOT)
        val pkg = STORE_PACKAGES[manu] ?: return null
        // The result is also null when the mapped store is not installed.
        return pkg.takeIf { AppUtils.isAppInstalled(it) }
    }

    /**
     * 下载更新 APK，下载完成后安装
     *
     * @param downloadUrl      下载地址
     * @param downLoadListener 下载回调
     */
    fun startUpdate(
        context: Context,
        downloadUrl: String,
        downLoadListener: AppDownLoadListener
    ) {
        // Every update uses the fixed key "-1" and the file name "bbcloud.apk" in the APK download
        // directory.
        downLoadApp("-1", downloadUrl, "bbcloud.apk", downLoadListener)
    }


    private fun downLoadApp(
        key: String,
        url: String,
        fileName: String,
        listener: AppDownLoadListener
    ) {
        getDownLoadInstance().doDownLoad(
            key,
            url,
            PathContacts.createFileDir(PathContacts.APK_DOWNLOAD).path,
            fileName,
            object : OnDownLoadListener {

                override fun onDownLoadError(key: String, throwable: Throwable) {
                    // A throwable without a message falls back to a fixed error text.
                    listener.onDownLoadError(throwable.message ?: "下载异常")
                    "downLoadApp:error".loge()
                }

                // A pause is only logged and is not forwarded to the listener.
                override fun onDownLoadPause(key: String) {
                    "downLoadApp:Pause".logi()
                }

                override fun onDownLoadPrepare(key: String) {
                    "downLoadApp:Prepare".logi()
                    listener.onDownLoadPrepare(key)
                }

                override fun onDownLoadSuccess(key: String, path: String, length: Long) {
                    // The system install is requested before the listener hears of the success.
                    AppUtils.installApp(path)
                    listener.onDownLoadSuccess(key, path)
                    "downLoadApp:success".logi()
                }

                override fun onUpdate(key: String, progress: Int, read: Long, total: Long, done: Boolean) {
                    // Only the percentage is passed on; the byte counts and the done flag are
                    // dropped.
                    listener.onUpdate(progress)
                    "downLoadApp:$progress".logi()
                }

            }
        )
    }

    /**
     * 尝试打开指定应用市场的更新页面
     *
     * @param context    Context
     * @param storePkg   应用市场包名
     * @param appPkg     目标应用包名
     * @return 是否成功发起跳转
     */
    private fun tryStartStoreUpdate(
        context: Context,
        storePkg: String,
        appPkg: String
    ): Boolean {
        return try {
            val uri = Uri.parse("market://details?id=$appPkg")
            Intent(Intent.ACTION_VIEW, uri).apply {
                // setPackage limits the intent to the chosen store app instead of letting any
                // handler of market links answer.
                setPackage(storePkg)
                // Android requires NEW_TASK when an activity is started from a Context that is not
                // an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }


    /**
     * 删除指定路径的 APK 文件
     *
     * @param path APK 文件路径
     */
    fun deleteApk(context: Context, path: String) {
        val file = File(path)
        // A path that does not exist is skipped silently; otherwise the delete result is logged.
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted) {
                "删除成功"
            } else {
                "删除失败"
            }.logi()
        }
    }


    /**
     * Callback contract for startUpdate. Errors arrive only as message text, and progress is the
     * percentage reported by the downloader.
     */
    interface AppDownLoadListener {
        fun onDownLoadPrepare(key: String)
        fun onUpdate(progress: Int)
        fun onDownLoadSuccess(key: String, path: String)
        fun onDownLoadError(message: String)
    }
}
