/*
 * Handles taps in the phone operation panel; only the root switch row reacts, opening a cancelable
 * message dialog whose text follows the adapter's current root state and whose confirm callback
 * makes the change.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOperationPhoneAdapterAdapter
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter

class OperationRootSwitchClickHandler(
    private val phoneAdapter: HomeOperationPhoneAdapterAdapter,
    private val fragment: HomeFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.rootSwitchLy -> {
                // While rootChecked is true the dialog shows the app_off_root text, otherwise
                // app_on_root; a new RootSwitchConfirmHandler shares this fragment and adapter so
                // it can flip the same rootChecked flag.
                fragment.showMessageDialog(
                    if (phoneAdapter.rootChecked) fragment.getString(com.dorrora.bbcloud.common_sdk.R.string.app_off_root) else fragment.getString(
                        com.dorrora.bbcloud.common_sdk.R.string.app_on_root
                    ),
                    cancelable = true,
                    canceledOnTouchOutside = true,
                    confirmListener = RootSwitchConfirmHandler(
                        fragment,
                        phoneAdapter
                    )
                )
            }
        }
    }

}
