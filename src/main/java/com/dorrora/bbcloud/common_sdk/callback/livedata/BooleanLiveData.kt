package com.dorrora.bbcloud.common_sdk.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Boolean LiveData whose value reads as false before anything is set.
 */
class BooleanLiveData : MutableLiveData<Boolean>() {

    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
