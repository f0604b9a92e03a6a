/*
 * Routes an add-group request state through parseState to the add-group success and error
 * handlers; invoke only forwards to handleGroupResult.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState

class PhoneGroupStateObserver(private val fragment: HomeFragment) : (ResultState<ResultBean>?) -> Unit {
    fun handleGroupResult(state: ResultState<ResultBean>?) {
        // A null state throws a NullPointerException here.
        fragment.parseState(state!!, AddPhoneGroupSuccessHandler, AddPhoneGroupErrorHandler)
    }

    override fun invoke(state: ResultState<ResultBean>?) {
        handleGroupResult(state)
    }
}
