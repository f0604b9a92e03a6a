/*
 * Builds the titled list of record pages for the invite records screen, resolving each page's
 * fragment by route path through navigationFm.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.fragment.app.Fragment
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.navigationFm
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.R

class InviteRecordViewModel : BaseViewModel() {

    /**
     * This is built once, on first access, for each view model instance, so later reads return the
     * same fragment objects. Position 0 is reward records and position 1 is user records, each
     * paired with its string resource title.
     */
    val inviteData: List<Pair<String, Fragment>> by lazy {
        ArrayList<Pair<String, Fragment>>().apply {
            // The !! throws a NullPointerException if navigationFm returns null for a route, which
            // fails the lazy initializer on first access.
            add(
                toResString(R.string.integral_invite_reward_records) to
                    navigationFm("/integral/activity/inviteRewardRecord")!!)
            add(
                toResString(R.string.integral_invite_user_records) to
                    navigationFm("/integral/activity/inviteUserRecord")!!)
        }
    }
}
