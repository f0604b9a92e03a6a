/*
 * On success, sets isFlashOn true and isSosOn false and then refreshes the control buttons from
 * those fields; on failure, only toasts the no-camera-permission message and leaves both fields
 * unchanged.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast

class FlashlightOnCallback(private val owner: CasCloudPhoneActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            owner.isFlashOn = true
            owner.isSosOn = false
            owner.updateControlButtons(owner.isFlashOn, owner.isSosOn)
        } else {
            toast(toResString(R.string.app_no_camera_permission))
        }
    }
}
