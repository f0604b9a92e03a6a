package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import java.util.ArrayList

class PhoneCloudsObserver(private val fragment: HomeFragment) : (ArrayList<PhoneCloudResponse>) -> Unit {
    override fun invoke(it: ArrayList<PhoneCloudResponse>) {
        logi("phoneClouds:" + it.toJson())
        // An empty list with userId 0 loads the home content instead of the phone views.
        if (it.isEmpty() && getUserInfoHelper().userId == 0) {
            fragment.onLoadHomeContent()
        } else {
            fragment.phoneList=it
            // Only -1 is replaced: with the first phone's id, or 0 if the list is empty.
            if (fragment.mViewModel.currentPhoneId == -1) {
                fragment.mViewModel.currentPhoneId = if (it.isNotEmpty()) it[0].id else 0
            }
            fragment.onCheckPhoneStates()
            fragment.reloadPhoneLists()

            fragment.onSavePhoneQuantity()
        }

    }
}
