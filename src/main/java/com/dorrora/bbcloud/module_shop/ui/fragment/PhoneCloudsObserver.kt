/*
 * Applies a fetched phone list to the home fragment: stores it as phoneList, picks a current phone
 * if none is set, then checks phone states, refreshes the home data and saves the phone quantity.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import java.util.ArrayList

class PhoneCloudsObserver(private val fragment: HomeFragment) : (ArrayList<PhoneCloudResponse>) -> Unit {
    override fun invoke(phones: ArrayList<PhoneCloudResponse>) {
        logi("phoneClouds:" + phones.toJson())
        // An empty list of all phones (group 0) loads the home content instead of the phone views.
        if (phones.isEmpty() && getUserInfoHelper().getCurrentGroupId() == 0) {
            fragment.loadHomeContent()
        } else {
            fragment.phoneList=phones
            // -1 means no phone is chosen yet; an empty list (in a nonzero group) sets id 0, and
            // an id already chosen is kept across reloads.
            if (fragment.mViewModel.currentPhoneId == -1) {
                fragment.mViewModel.currentPhoneId = if (phones.isNotEmpty()) phones[0].id else 0
            }
            fragment.checkPhoneStates()
            fragment.refreshHomeData()

            fragment.savePhoneQuantity()
        }

    }
}
