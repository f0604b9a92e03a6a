/*
 * Fetches the notice list for the signed-in user from the shop API and publishes the outcome as a
 * ResultState in a LiveData that screens observe.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.NoticeInfoBean
import com.dorrora.bbcloud.module_shop.data.service.getApiService

class NoticeViewModel : BaseViewModel() {
    val noticeListResult = MutableLiveData<ResultState<ArrayList<NoticeInfoBean>>>()

    fun getNoticeList() {
        request(
            {
                // The token is looked up inside the block, so it is read when request runs the
                // call, not when getNoticeList is invoked.
                getApiService().getNoticeList(getUserInfoHelper().getUserToken())
            }, noticeListResult,true
        )
    }
}
