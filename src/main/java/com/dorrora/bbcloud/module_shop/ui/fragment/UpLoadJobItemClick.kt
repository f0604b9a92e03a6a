/*
 * Item click handler for the upload job list. Its body is empty, so clicks have no effect.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal object UpLoadJobItemClick : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
