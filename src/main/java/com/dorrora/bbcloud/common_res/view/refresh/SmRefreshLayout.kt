/*
 * A SmartRefreshLayout that sets a MaterialHeader as its pull-to-refresh header when it is built
 * with attributes.
 */
package com.dorrora.bbcloud.common_res.view.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmRefreshLayout : SmartRefreshLayout {
    /**
     * This constructor does not install the MaterialHeader, so only instances inflated from XML
     * get it.
     */
    constructor(context: Context?) : super(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val header = MaterialHeader(context)
        setRefreshHeader(header)
    }
}
