package com.dorrora.bbcloud.common_sdk.base

import android.app.Application

/**
 * Function form of [appContext] (kept in its own file: the property's JVM getter has this name).
 */
fun getAppContext(): Application = appContext
