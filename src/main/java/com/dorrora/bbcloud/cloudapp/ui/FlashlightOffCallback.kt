/*
 * Turns the outcome of a flashlight-off request into activity state: success clears both isFlashOn
 * and isSosOn and refreshes the control buttons from them, while failure only toasts the
 * no-camera-permission message.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast

class FlashlightOffCallback(private val owner: CasCloudPhoneActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            owner.isFlashOn = false
            owner.isSosOn = false
            owner.updateControlButtons(owner.isFlashOn, owner.isSosOn)
        } else {
            toast(toResString(R.string.app_no_camera_permission))
        }
    }
}
