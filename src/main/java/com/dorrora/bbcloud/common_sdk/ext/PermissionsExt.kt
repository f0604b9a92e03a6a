/*
 * Requests runtime permissions through the utilcode PermissionUtils. Group names are first
 * expanded to their manifest permissions, and the request then reports a single granted flag to
 * the caller. When a rationale is due, the app's details settings screen is opened and the system
 * prompt is not shown again.
 */
package com.dorrora.bbcloud.common_sdk.ext

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

fun getPermissionsGroup(vararg permissions: String): Array<String> {
    val mutableList = mutableListOf<String>()
    for (permission in permissions) {
        // Each group name maps to its member permissions, kept in argument order; passing the same
        // group twice repeats its entries.
        val groupPermissions = PermissionConstants.getPermissions(permission)
        mutableList.addAll(groupPermissions)
    }
    return mutableList.toTypedArray()
}


fun permissions(permissions: Array<String>, onCallback: (Boolean) -> Unit) {
    // When everything is already granted, the callback fires at once with true and no request is
    // made.
    if (PermissionUtils.isGranted(*permissions)) {
        onCallback.invoke(true)
        return
    }
    PermissionUtils
        .permission(*permissions)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                onCallback.invoke(true)
            }

            override fun onDenied() {
                onCallback.invoke(false)
            }
        }).rationale { _, shouldRequest ->
            // 权限拒绝之后会进入这里
            PermissionUtils.launchAppDetailsSettings()
            // Passing false declines a second system prompt, leaving the user to grant the
            // permission from the settings screen just opened.
            shouldRequest.again(false)
        }
        .request()
}


/**
 * 进入当前app的应用详情设置
 */
@SuppressLint("ObsoleteSdkInt")
private fun permissions() {
    val intent = Intent()
    // The new-task flag lets the settings screen start even when the context used is not an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val levelState = Build.VERSION.RELEASE
    //进入设置
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    val uri = Uri.fromParts("package", Utils.getApp().packageName, null)
    intent.data = uri
    ActivityUtils.startActivity(intent)
}
