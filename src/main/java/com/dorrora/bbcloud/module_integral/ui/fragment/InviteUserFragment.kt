/*
 * Shows the invited users. The fragment requests the invite user data from its view model and
 * observes the user record state. On success the records are kept on the view model and handed to
 * a lazily created adapter that has an empty-list view. Errors are only logged.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.FragmentInviteUesrBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.UserRecordAdapter
import com.dorrora.bbcloud.module_integral.viewmodel.InviteUserFragmentViewModel

@Route(path = "/integral/activity/inviteUserRecord")
class InviteUserFragment : BaseFragment<InviteUserFragmentViewModel, FragmentInviteUesrBinding>() {

    /**
     * Built on first use, which in this file happens only when a successful result arrives.
     */
    private val userRecordAdapter: UserRecordAdapter by lazy {
        UserRecordAdapter().apply {
            val emptyView = layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
            setEmptyView(emptyView)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_invite_uesr

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getInviteUser()
    }

    override fun createObserver() {
        mViewModel.userRecordsState.observe(this, Observer {
            // The success lambda gets the parsed payload and the failure lambda gets an error
            // whose message is logged.
            parseState(it, {
                mViewModel.users = it
                userRecordAdapter.setList(mViewModel.users)
                // The list has no adapter until the first success. Each later success sets the
                // same adapter instance again after refreshing its data.
                mDatabind.inviteUserList.adapter = userRecordAdapter
            }, {
                "userRecordResult:${it.errorMsg}".loge()
            })
        })
    }

}
