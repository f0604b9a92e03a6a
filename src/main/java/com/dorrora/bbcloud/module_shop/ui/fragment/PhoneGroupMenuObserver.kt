package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import java.util.ArrayList

class PhoneGroupMenuObserver(val fragment: HomeFragment) : (ArrayList<PhoneGroupResult>) -> Unit {
    override fun invoke(groups: ArrayList<PhoneGroupResult>) {
        fragment.mViewModel.phoneGroupMenuList = groups
        fragment.showPhoneGroupMenu()
        // The group now shown (its id kept as the current group) sets the label; no match leaves
        // it unchanged.
        for(item in fragment.mViewModel.phoneGroupMenuList){
            if(item.id==getUserInfoHelper().getCurrentGroupId()){
                fragment.mDatabind.searchText.text=item.name
            }
        }
    }
}
