package com.dorrora.bbcloud.common_sdk.ext

import com.blankj.utilcode.util.ConvertUtils

/**
 * dp to whole pixels as a property (12.dp); own file, as UtilsExt's Int.getDp() has the same JVM
 * signature.
 */
val Int.dp: Int
    get() = ConvertUtils.dp2px(this.toFloat())
