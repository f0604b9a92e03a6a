/*
 * Lists reward records in a RecyclerView. initView asks the view model to load them through
 * inviteConfig. The rewardState observer fills the adapter on success or logs the error message on
 * failure.
 */
package com.dorrora.bbcloud.module_integral.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.ActivityRewardRecordBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.RewardRecordAdapter
import com.dorrora.bbcloud.module_integral.viewmodel.RewardRecordViewModel

@Route(path = "/integral/activity/rewardRecord")
class RewardRecordActivity : BaseActivity<RewardRecordViewModel, ActivityRewardRecordBinding>() {
    /**
     * Built lazily on first access, which here happens in the success branch. The empty-list
     * layout is inflated without a parent and installed as the adapter's empty view.
     */
    private val rewardAdapter: RewardRecordAdapter by lazy {
        RewardRecordAdapter().apply {
            val emptyView = layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
            this.setEmptyView(emptyView)
        }
    }


    override fun layoutId() = R.layout.activity_reward_record

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        loadRecords()
    }

    private fun loadRecords() {
        mViewModel.inviteConfig()
    }

    override fun createObserver() {
        mViewModel.rewardState.observe(this) {
            // On success the result is kept in the view model before being handed to the adapter.
            // The adapter is attached to the list only here, so the empty view appears only after
            // a successful response with no items.
            parseState(it, { result ->
                mViewModel.rewards = result
                rewardAdapter.setList(mViewModel.rewards)
                mDatabind.recyclerView.adapter = rewardAdapter
            }, { errorIt ->
                "rewardRecordResult${errorIt.errorMsg}".loge()
            })
        }
    }

    private fun initTitleBar() {
        statusBarTransparentDarkView(
            this, TitleBar(this).titleBarView
        )
        TitleBar(this).setTitleBackgroundColor(toColorInt(com.dorrora.bbcloud.common_res.R.color.white))
        TitleBar(this).setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_beibi_record))
    }
}
