/*
 * Builds a new IntroduceTabAdapter on every invocation; no instance is cached or shared.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.module_shop.ui.adapter.IntroduceTabAdapter

/**
 * 描述 创建功能tab的adapter
 */
object IntroduceTabAdapterProvider : () -> IntroduceTabAdapter {
    override fun invoke(): IntroduceTabAdapter {
        return IntroduceTabAdapter()
    }
}
