/*
 * Installs a process-wide default uncaught exception handler once init() is called; the handler
 * logs the error and then tries to keep the crashing thread alive.
 */
package com.dorrora.bbcloud.common_sdk.util

import android.os.Looper
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.blankj.utilcode.util.AppUtils

object CrashAndAnrMonitor {
    fun init() {
        CrashHandler.init()
    }

    private object CrashHandler : Thread.UncaughtExceptionHandler {

        fun init() {
            // This replaces any earlier default handler without keeping it.
            Thread.setDefaultUncaughtExceptionHandler(this@CrashHandler)
        }

        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            loge("捕获到异常:${throwable.message}")
            reportException(throwable)
            try {
                // Re-entering the message loop lets the thread go on handling messages; if the
                // thread has no Looper, or the loop throws, the app is relaunched.
                Looper.loop()
            } catch (e: Exception) {
                AppUtils.relaunchApp(true)
                loge("重新启动 Looper，防止应用崩溃")
            }
        }

        private fun reportException(throwable: Throwable) {
        }
    }
}
