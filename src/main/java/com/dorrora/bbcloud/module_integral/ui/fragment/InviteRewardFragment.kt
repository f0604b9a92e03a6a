/*
 * Shows the invite reward records. The fragment asks its view model for reward data and observes
 * the resulting state. A successful result is stored on the view model and passed to a lazily
 * built adapter that has an empty-list view. A failure is only logged.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.FragmentInviteRewardBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.RewardRecordAdapter
import com.dorrora.bbcloud.module_integral.viewmodel.InviteRecordFragmentViewModel

@Route(path = "/integral/activity/inviteRewardRecord")
class InviteRewardFragment : BaseFragment<InviteRecordFragmentViewModel, FragmentInviteRewardBinding>() {

    /**
     * Created on first access, which in this file happens only inside the success callback.
     */
    private val rewardRecordAdapter: RewardRecordAdapter by lazy {
        RewardRecordAdapter().apply {
            val emptyView = layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
            setEmptyView(emptyView)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_invite_reward

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getInviteReward()
    }

    override fun createObserver() {
        mViewModel.recordsState.observe(this, Observer {
            // The first lambda handles the success payload and the second handles the error.
            parseState(it, {
                mViewModel.records = it
                rewardRecordAdapter.setList(mViewModel.records)
                // The adapter is attached only after a successful result, so the list has no
                // adapter until then. Later results assign the same instance again.
                mDatabind.rvInviteRecord.adapter = rewardRecordAdapter
            }, {
                "rewardRecordResult:${it.errorMsg}".loge()
            })
        })
    }
}
