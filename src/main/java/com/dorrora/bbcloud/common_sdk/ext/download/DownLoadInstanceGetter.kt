package com.dorrora.bbcloud.common_sdk.ext.download

/**
 * Function form of [downLoadInstance] (own file: the property's JVM getter has this name).
 */
fun getDownLoadInstance(): DownLoadManager = downLoadInstance
