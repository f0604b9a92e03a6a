package com.dorrora.bbcloud.module_mine.viewmodel

import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel

class NetworkDetectionViewModel : BaseViewModel() {
    /**
     * Both latencies start at 0 until a caller assigns them.
     */
    var node1Latency = 0
    var node2Latency = 0
}
