/*
 * Fills the home empty view from a UsePeopleBean: puts the count into the shop_empty_view_text10
 * string and loads the bean's icons into the banner.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.util.NumberFormatUtil
import com.dorrora.bbcloud.module_shop.data.bean.UsePeopleBean

class UsePeopleCountObserver(private val fragment:HomeFragment) : (UsePeopleBean) -> Unit {
    fun updateUsePeople(usePeople:UsePeopleBean){
        // Counts above one million are shown in millions
        if (usePeople.count>1000000){
            fragment.mDatabind.homeEmpty.emptyTextView.text = String.format(fragment.getString(R.string.shop_empty_view_text10),NumberFormatUtil.formattedDecimal(usePeople.count)+"M")
        }else{
            // Counts up to and including 1000000 show as plain digits, so exactly 1000000 stays
            // "1000000".
            fragment.mDatabind.homeEmpty.emptyTextView.text = String.format(fragment.getString(R.string.shop_empty_view_text10),usePeople.count.toString())
        }
        // Runs for either count branch, replacing the banner's URLs with the bean's icons.
        fragment.mDatabind.homeEmpty.bannerImage.setUrls(usePeople.icons)
    }

    override fun invoke(usePeople: UsePeopleBean) {
        updateUsePeople(usePeople)
    }
}
