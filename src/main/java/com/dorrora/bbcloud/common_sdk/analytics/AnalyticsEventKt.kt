/*
 * Exposes one shared AnalyticsEvent, created lazily under a lock on first access.
 */
@file:JvmName("AnalyticsEventKt")

package com.dorrora.bbcloud.common_sdk.analytics

val analyticsEventHelper: AnalyticsEvent by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsEvent() }
