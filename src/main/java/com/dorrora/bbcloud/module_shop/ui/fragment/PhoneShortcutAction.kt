/*
 * Takes a dialog's confirmation flag and, when it is true, opens the authorization management
 * page; otherwise it does nothing.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.navigation

/**
 * 确认后跳转授权管理页面。
 */
internal object PhoneShortcutAction : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            navigation("/shop/activity/phoneAuthorizationManagement")
        }
    }

}
