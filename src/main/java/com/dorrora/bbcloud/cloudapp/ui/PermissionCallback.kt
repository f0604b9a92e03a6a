/*
 * Either outcome of the permission request, denied or granted, calls the activity's
 * requestStoragePermissions again, whatever lists or flags arrive.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.hjq.permissions.OnPermissionCallback

class PermissionCallback(private val owner: CasCloudPhoneActivity) : OnPermissionCallback {
    override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
        owner.requestStoragePermissions()
    }

    override fun onGranted(granted: MutableList<String>, allGranted: Boolean) {
        owner.requestStoragePermissions()
    }
}
