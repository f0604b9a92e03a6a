/*
 * When an app task run succeeds, refreshes the fragment's login state and ignores the result body.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.http.ResultBean

internal class AppTaskRunSucceeded(val fragment: IntegralFragment) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        fragment.updateLoginState()
    }
}
