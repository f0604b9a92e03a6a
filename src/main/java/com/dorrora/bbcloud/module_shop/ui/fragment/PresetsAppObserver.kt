/*
 * Stores the fetched preset apps in the view model, then opens the fragment's preset-app bottom
 * dialog.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.module_shop.data.bean.PresetsAppResponse
import java.util.ArrayList

class PresetsAppObserver(val fragment: HomeFragment) : (ArrayList<PresetsAppResponse>) -> Unit {
    override fun invoke(apps: ArrayList<PresetsAppResponse>) {
        (fragment.mViewModel).presetsAppList = apps
        fragment.showPresetsAppBottomDialog()
    }
}
