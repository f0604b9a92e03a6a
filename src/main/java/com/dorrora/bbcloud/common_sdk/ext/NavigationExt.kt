package com.dorrora.bbcloud.common_sdk.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

/**
 * Opens the ARouter route path; params become the extras (the @Autowired fields of the target).
 * Started from the top activity when there is one, so the new screen joins its task.
 */
fun navigation(path: String, vararg params: Pair<String, Any?>) {
    ARouter.getInstance()
        .build(path)
        .with(bundleOf(*params))
        .navigation(ActivityUtils.getTopActivity())
}

/**
 * Opens this route path without extras.
 */
fun String.navigation() {
    navigation(this)
}

/**
 * The fragment registered under path (a new instance), or null when the path names no fragment.
 */
fun navigationFm(path: String): Fragment? {
    return ARouter.getInstance().build(path).navigation() as? Fragment
}
