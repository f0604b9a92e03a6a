/*
 * Shows the fragment's monitor popup with exp and ldle, from a coroutine scope.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.phoneMonitorWindowCoroutine(fragment: HomeFragment, exp: Int, ldle: Int) {
    fragment.showMonitorPopup(exp, ldle)
}
