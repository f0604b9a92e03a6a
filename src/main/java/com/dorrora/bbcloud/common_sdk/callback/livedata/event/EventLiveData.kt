package com.dorrora.bbcloud.common_sdk.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**事件通知 LiveData.*/
class EventLiveData<T> : UnPeekLiveData<T>()
