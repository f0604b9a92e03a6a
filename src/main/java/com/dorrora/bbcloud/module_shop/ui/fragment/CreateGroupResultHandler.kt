/*
 * Handles the new-group dialog result, a Pair whose first value marks confirmation and whose
 * second holds the entered group name.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.util.toast

/**
 * 创建新分组结果处理（名称为空则提示，否则关闭弹层并 addPhoneGroup）。
 */
internal class CreateGroupResultHandler(private val fragment: HomeFragment) :
    (Pair<Boolean, String>) -> Unit {

    override fun invoke(result: Pair<Boolean, String>) {
        // Unconfirmed results are ignored, and an empty name only shows a toast, so the popup
        // stays open.
        if (result.first) {
            if (result.second.isNotEmpty()) {
                fragment.getPhoneGroupPopup()?.dismiss()
                if (result.first) {
                    fragment.mViewModel.addPhoneGroup(result.second)
                }
            } else {
                toast(fragment.getString(R.string.app_create_a_new_group_empty))
            }
        }
    }

}
