/*
 * Handles a granted invite-code reward: logs it as JSON, shows a coin popup, refreshes the
 * fragment's login state and counts the invite analytics event.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.R

internal class InviteRewardReceived(val fragment: IntegralFragment) : (RewardBean) -> Unit {
    override fun invoke(reward: RewardBean) {
        onInviteRewardReceived(reward)
    }

    private fun onInviteRewardReceived(reward: RewardBean) {
        "rewardBean:${reward.toJson()}".logi()
        // The amount gets a plus sign in front, so a reward amount of 20 is shown as "+20".
        fragment.showCoinReward(
            fragment.getString(R.string.integral_obtain_rewards),
            "+${reward.amount}"
        )
        fragment.updateLoginState()
        analyticsEventHelper.quantityAnalytics("bbc_task_write_code_execute")
    }
}
