/*
 * Handles a granted reward by logging it as JSON, showing a coin popup and refreshing the
 * fragment's login state. Unlike the other reward handlers, it counts no analytics event.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.R

internal class ObtainRewardReceived(val fragment: IntegralFragment) : (RewardBean) -> Unit {
    override fun invoke(reward: RewardBean) {
        onObtainRewardReceived(reward)
    }

    private fun onObtainRewardReceived(reward: RewardBean) {
        "rewardBean:${reward.toJson()}".logi()
        // An amount of 3 is shown as "+3".
        fragment.showCoinReward(
            fragment.getString(R.string.integral_obtain_rewards),
            "+${reward.amount}"
        )
        fragment.updateLoginState()
    }
}
