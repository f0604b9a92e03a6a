package com.dorrora.bbcloud.common_sdk.ext.download

/**
 * The app's one download manager.
 */
val downLoadInstance: DownLoadManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DownLoadManager() }
