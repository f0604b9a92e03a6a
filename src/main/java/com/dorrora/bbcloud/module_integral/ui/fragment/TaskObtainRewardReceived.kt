/*
 * Handles a reward claimed for an app task: logs it as JSON, shows a coin popup, refreshes the
 * fragment's login state and counts the app-task analytics event.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.R

internal class TaskObtainRewardReceived(val fragment: IntegralFragment) : (RewardBean) -> Unit {
    override fun invoke(reward: RewardBean) {
        onTaskObtainRewardReceived(reward)
    }

    private fun onTaskObtainRewardReceived(reward: RewardBean) {
        "rewardBean:${reward.toJson()}".logi()
        // The amount gets a plus sign in front, so a reward amount of 50 is shown as "+50".
        fragment.showCoinReward(
            fragment.getString(R.string.integral_obtain_rewards),
            "+${reward.amount}"
        )
        fragment.updateLoginState()
        analyticsEventHelper.quantityAnalytics("bbc_app_task_receive_execute")
    }
}
