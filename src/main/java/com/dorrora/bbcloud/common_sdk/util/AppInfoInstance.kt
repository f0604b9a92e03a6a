package com.dorrora.bbcloud.common_sdk.util

/**
 * The app-info object (Android ID, channel, stored latencies).
 */
val appInfoInstance: AppInfoUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppInfoUtils() }
