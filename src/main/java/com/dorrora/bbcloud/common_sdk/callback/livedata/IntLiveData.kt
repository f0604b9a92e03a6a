package com.dorrora.bbcloud.common_sdk.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Int LiveData whose value reads as 0 before anything is set.
 */
class IntLiveData : MutableLiveData<Int>() {

    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
