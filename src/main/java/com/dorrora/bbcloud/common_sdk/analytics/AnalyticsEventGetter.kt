package com.dorrora.bbcloud.common_sdk.analytics

/**
 * Function form of [analyticsEventHelper] (own file: the property's JVM getter has this name).
 */
fun getAnalyticsEventHelper(): AnalyticsEvent = analyticsEventHelper
