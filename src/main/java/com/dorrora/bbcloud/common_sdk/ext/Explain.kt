/*
 * Permission helpers built on PermissionUtils. explainPermissions requests any missing permissions
 * and reports whether all of them ended up granted. explainPermissionsSuccess runs its action only
 * when they are, and otherwise toasts msg if one is given.
 */
package com.dorrora.bbcloud.common_sdk.ext

import com.blankj.utilcode.util.PermissionUtils
import com.dorrora.bbcloud.common_sdk.ext.util.toast

/**
 * description : 便捷操作类
 */
/**
 * 申请权限
 * @param permissions 权限
 * @param onCallback 回调
 */
fun explainPermissions(permissions: Array<String>, onCallback: (Boolean) -> Unit) {
    // Already granted: the callback fires at once and no request is made.
    if (PermissionUtils.isGranted(*permissions)) onCallback(true)
    else PermissionUtils.permission(*permissions)
        .explain { _, _, shouldRequest ->
            shouldRequest.start(true)
        }
        .callback { _, granted, deniedForever, denied ->
            if (deniedForever.isNotEmpty()) {
                // A permanent denial opens the app settings screen, and onCallback is never
                // called.
                PermissionUtils.launchAppDetailsSettings()
            } else {
                onCallback(denied.isEmpty() && deniedForever.isEmpty())
            }
        }.request()
}

/**
 * 申请权限
 * @param permissions 权限
 * @param msg 授权失败消息
 * @param onCallback 回调,当权限申请成功后执行
 */
fun explainPermissionsSuccess(permissions: Array<String>, msg: String? = null, onCallback: () -> Unit) {
    explainPermissions(permissions) {
        if (it) onCallback()
        else msg?.toast()
    }
}
