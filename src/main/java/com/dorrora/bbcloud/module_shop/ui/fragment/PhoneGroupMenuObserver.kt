package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import java.util.ArrayList

class PhoneGroupMenuObserver(val fragment: HomeFragment) : (ArrayList<PhoneGroupResult>) -> Unit {
    override fun invoke(it: ArrayList<PhoneGroupResult>) {
        fragment.mViewModel.setPhoneGroupMenuList(it)
        fragment.onShowPhoneGroupMenu()
        // A group whose id equals userId sets the search text; the last match wins, and no match
        // leaves it unchanged.
        for(item in fragment.mViewModel.phoneGroupMenuList){
            if(item.id==getUserInfoHelper().userId){
                fragment.mDatabind.searchText.text=item.name
            }
        }
    }
}
