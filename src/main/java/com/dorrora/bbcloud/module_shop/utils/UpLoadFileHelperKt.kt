/*
 * Keeps one ImageLoader, built under a lock on first use, then reused.
 */
package com.dorrora.bbcloud.module_shop.utils

import upload.ImageLoader

private val upLoadFileHelperLazy: Lazy<ImageLoader> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ImageLoader()
}


fun getUpLoadFileHelper() = upLoadFileHelperLazy.value
