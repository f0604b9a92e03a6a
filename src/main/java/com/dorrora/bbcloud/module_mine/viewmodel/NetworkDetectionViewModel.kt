package com.dorrora.bbcloud.module_mine.viewmodel

import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel

class NetworkDetectionViewModel : BaseViewModel() {
    /**
     * Both counters start at 0 until a caller assigns them.
     */
    var netNodes1 = 0
    var netNodes2 = 0
}
