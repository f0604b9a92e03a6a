/*
 * Builds the tabs of the exchange page, pairing each localized title with the fragment found by
 * its route, and creates this list once, on first use.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.fragment.app.Fragment
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.navigationFm
import com.dorrora.bbcloud.common_sdk.ext.toResString

/**
 * @ClassName: InviteExchangeViewModel
 */
class InviteExchangeViewModel : BaseViewModel() {
    /**
     * 兑换页的标签及对应的 Fragment
     */
    private val exchangeData: List<Pair<String, Fragment>> by lazy {
        // Two tabs in fixed order, time exchange first and new phone second; a route lookup that
        // returns null throws NullPointerException through !! when the list is first built.
        val list = mutableListOf<Pair<String, Fragment>>()
        list.add(
            R.string.integral_exchange_time.toResString() to
                navigationFm("/integral/activity/inviteExchangeTime")!!
        )
        list.add(
            R.string.integral_exchange_new_phone.toResString() to
                navigationFm("/integral/activity/inviteExchangePhone")!!
        )
        list
    }

    /**
     * Returns the same list and fragment objects on every call, because the lazy block runs once
     * per view model.
     */
    fun getExchangeTabs(): List<Pair<String, Fragment>> {
        return exchangeData
    }


}
