/*
 * Handles a granted ad reward: logs it as JSON, shows a coin popup, refreshes the fragment's login
 * state and counts an analytics event.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.R

internal class AdRewardReceived(val fragment: IntegralFragment) : (RewardBean) -> Unit {
    override fun invoke(reward: RewardBean) {
        onAdRewardReceived(reward)
    }

    private fun onAdRewardReceived(reward: RewardBean) {
        "rewardBean:${reward.toJson()}".logi()
        // The amount gets a plus sign in front, so a reward amount of 5 is shown as "+5" under the
        // obtained-rewards title.
        fragment.showCoinReward(
            fragment.getString(R.string.integral_obtain_rewards),
            "+${reward.amount}"
        )
        fragment.updateLoginState()
        analyticsEventHelper.quantityAnalytics("bbc_ad_execute")
    }
}
