/*
 * Stores each delivered phone list in the view model's phoneList, then redraws the list from it.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse

class PhoneListObserver(private val owner: CasCloudPhoneActivity) : (ArrayList<PhoneCloudResponse>) -> Unit {
    override fun invoke(phones: ArrayList<PhoneCloudResponse>) {
        owner.mViewModel.phoneList = phones
        owner.refreshPhoneList()
    }
}
