package com.dorrora.bbcloud.common_sdk.loaclapp

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * An installed app as the upload list shows it. flags are the ApplicationInfo flags; chose is the
 * list's selection state.
 */
class AppInfo(
    val label: String,
    val packageName: String,
    val apkPath: String,
    val lastUpdateTime: Long,
    val iconDrawable: Drawable?,
    private val flags: Int,
) {
    var chose: Boolean = false

    fun isDebugApp(): Boolean = flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isSystemApp(): Boolean = flags and ApplicationInfo.FLAG_SYSTEM != 0

    fun isTestOnlyApp(): Boolean = flags and ApplicationInfo.FLAG_TEST_ONLY != 0
}
