package com.dorrora.bbcloud.common_sdk.util

/**
 * Function form of [appInfoInstance] (own file: the property's JVM getter has this name).
 */
fun getAppInfoInstance(): AppInfoUtils = appInfoInstance
