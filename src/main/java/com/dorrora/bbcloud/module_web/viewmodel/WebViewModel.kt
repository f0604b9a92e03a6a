/*
 * Holds state for a web screen: an observable flag for showing the loading indicator and live data
 * that carries a notice message bean.
 */
package com.dorrora.bbcloud.module_web.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_res.data.NoticeMessageBean
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField

class WebViewModel : BaseViewModel() {
    val showLoading = BooleanObservableField()

    val noticeMessage = MutableLiveData<NoticeMessageBean>()
}
