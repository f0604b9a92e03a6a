/*
 * Builds an UpLoadJobAdapter whose item clicks go to UpLoadJobItemClick.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.module_shop.ui.adapter.UpLoadJobAdapter

internal object UpLoadJobAdapterProvider : () -> UpLoadJobAdapter {

    override fun invoke(): UpLoadJobAdapter = UpLoadJobAdapter().apply {
        // Each call returns a new adapter with its own listener attached.
        setNbOnItemClickListener { adapter, view, position ->
            UpLoadJobItemClick(adapter, view, position)
        }
    }
}
