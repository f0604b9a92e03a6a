package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast

class FlashlightOnCallback(private val owner: CasCloudPhoneActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            CasCloudPhoneActivity.setFlashlightOnStatic(owner, true)
            // Turning the light on also clears SOS, so both never show as on.
            CasCloudPhoneActivity.setSosOnStatic(owner, false)
            CasCloudPhoneActivity.updateControlButtonsStatic(owner, CasCloudPhoneActivity.isFlashlightOnStatic(owner), CasCloudPhoneActivity.isSosOnStatic(owner))
        } else {
            toast(toResString(R.string.app_no_camera_permission))
        }
    }
}
