/*
 * Builds a new PlusRewardAdapter on every call, for use wherever a no-argument factory is
 * expected.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.ui.adapter.PlusRewardAdapter

internal object PlusRewardAdapterProvider : () -> PlusRewardAdapter {
    override fun invoke(): PlusRewardAdapter = PlusRewardAdapter()
}
