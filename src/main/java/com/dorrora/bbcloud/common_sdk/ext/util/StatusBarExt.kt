package com.dorrora.bbcloud.common_sdk.ext.util

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.BarUtils

/*
 * Status bar helpers. "Dark" = dark status bar icons/text (for light backgrounds), "Light" = light
 * ones. The ...View forms also push the given view (a title bar) below the status bar.
 */

/** Transparent status bar with dark icons. */
fun Activity.statusBarTransparentDark() {
    BarUtils.transparentStatusBar(this)
    BarUtils.setStatusBarLightMode(this, true)
}

@JvmName("statusBarTransparentDarkOf")
fun statusBarTransparentDark(activity: Activity) {
    activity.statusBarTransparentDark()
}

/** Transparent status bar with light icons. */
fun Activity.statusBarTransparentLight() {
    BarUtils.transparentStatusBar(this)
    BarUtils.setStatusBarLightMode(this, false)
}

/** Transparent status bar with dark icons; view is moved below the status bar. */
fun Activity.statusBarTransparentDarkView(view: View?) {
    statusBarTransparentDark()
    statusBarView(view)
}

@JvmName("statusBarTransparentDarkViewOf")
fun statusBarTransparentDarkView(activity: Activity, view: View?) {
    activity.statusBarTransparentDarkView(view)
}

/** Transparent status bar with light icons; view is moved below the status bar. */
fun statusBarTransparentLightView(activity: Activity, view: View?) {
    activity.statusBarTransparentLight()
    statusBarView(view)
}

/** Dark status bar icons, status bar colour unchanged. */
fun Activity.statusBarDark() {
    BarUtils.setStatusBarLightMode(this, true)
}

/** Status bar colour. */
fun Activity.statusBarColor(@ColorInt color: Int) {
    BarUtils.setStatusBarColor(this, color)
}

/** Adds the status bar height to the view's top margin, once, so it sits below the bar. */
fun statusBarView(view: View?) {
    view ?: return
    BarUtils.addMarginTopEqualStatusBarHeight(view)
}
