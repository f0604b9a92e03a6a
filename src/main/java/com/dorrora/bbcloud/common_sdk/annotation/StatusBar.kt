package com.dorrora.bbcloud.common_sdk.annotation

/**
 * Marks a screen that draws its own status bar area (transparent status bar).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StatusBar
