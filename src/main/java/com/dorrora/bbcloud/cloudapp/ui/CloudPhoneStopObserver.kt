/*
 * Ignores the result's contents and asks the activity to stop the cloud phone and finish.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.http.ResultBean

class CloudPhoneStopObserver(private val owner: CasCloudPhoneActivity) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        owner.stopCloudPhoneAndFinish()
    }
}
