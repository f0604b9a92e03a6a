/*
 * Success callback for adding a phone group, passed to parseState; it ignores the result.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.http.ResultBean

object AddPhoneGroupSuccessHandler : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
    }
}
