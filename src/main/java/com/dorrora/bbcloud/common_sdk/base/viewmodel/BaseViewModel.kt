package com.dorrora.bbcloud.common_sdk.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every view model. It carries the loading-dialog events that request() raises; the base
 * activity and fragment observe them and call their showLoading / dismissLoading hooks.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Show the loading dialog with this message. */
        val showDialog by lazy { MutableLiveData<String>() }

        /** Dismiss the loading dialog. */
        val dismissDialog by lazy { MutableLiveData<Boolean>() }
    }
}
