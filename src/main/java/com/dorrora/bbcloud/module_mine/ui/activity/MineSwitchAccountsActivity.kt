/*
 * Shows the saved account history as a list and lets the user switch to one of those accounts or
 * start a new login. On setup, loadUserList reads the stored account list, appends a placeholder
 * entry as the last row, and binds the list to the lazily built adapter. Tapping that last row
 * opens login. Tapping any other row replaces the current user data with that account, posts
 * "login_success" with its vpCount, logs an analytics event and closes the screen. The screen also
 * closes whenever "login_success" is posted, including by its own switch.
 */
package com.dorrora.bbcloud.module_mine.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.clearKeyData
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.ui.adapter.UserHistoryAdapter
import com.dorrora.bbcloud.module_shop.R
import com.dorrora.bbcloud.module_shop.databinding.MineActivitySwitchAccountsBinding
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/mine/activity/switchAccounts")
class MineSwitchAccountsActivity : BaseActivity<BaseViewModel,MineActivitySwitchAccountsBinding>(){

    private val userHistoryAdapter: UserHistoryAdapter by lazy {
        val adapter = UserHistoryAdapter()
        adapter.setEmptyView(layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null))
        adapter.setNbOnItemClickListener(onClick = { _, _, position ->

            // 最后一项为登录新账号入口
            if(userList != null && position == userList!!.size - 1){
                UmHelper.getInstance().toLogin(this)
            }else {
                // The stored group id is cleared before the new account is saved, so it does not
                // carry over across the switch.
                clearKeyData("currentGroupId")
                // 清空用户信息
                getUserInfoHelper().clearUserData()
                // 保存新用户信息
                getUserInfoHelper().saveUserInfo(userList!![position])
                // 发送登录成功消息 (its observers read the account's vpCount, an Int)
                LiveEventBus.get("login_success", Int::class.java).post(userList!![position].vpCount)

                getAnalyticsEventHelper().eventAnalytics("you_switch_account_execute", "uid", userList!![position].displayId)
                finish()
            }

        })
        adapter
    }
    private var userList: ArrayList<UserInfoBean>? = ArrayList()

    /**
     * The getter builds a new TitleBar on every access, so the two reads in initView each get a
     * separate instance.
     */
    private val titleBar: TitleBar
        get() = TitleBar(this)

    override fun layoutId(): Int {
        return R.layout.mine_activity_switch_accounts
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarTransparentDarkView(titleBar.titleBarView)
        titleBar.setTitleText(com.dorrora.bbcloud.common_sdk.R.string.mine_switch_account.toResString())
        loadUserList()
    }

    override fun createObserver() {

        // This observer also fires for the post made by this screen's own switch, right after that
        // handler has already called finish.
        LiveEventBus.get("login_success", Int::class.java).observe(this) {
            finish()
        }


    }

    private fun loadUserList(){

        userList = getUserInfoHelper().getUserInfoList()?.userList
        // With a null or empty stored list, nothing is appended and the adapter is never attached,
        // so neither the empty view nor the login row appears.
        if(userList!= null && userList!!.size > 0){
            // This placeholder has only its first flag set and zero or blank values in every other
            // field, and the click handler identifies it purely by its last position.
            userList!!.add(UserInfoBean(true, 0, 0, 0, "", "", "", 0.0, "", "", "", 0, "", 0, "", "", 0, 0, "", "", "", "", 0))
            userHistoryAdapter.setList(userList)
            mDatabind.recyclerView.setAdapter(userHistoryAdapter)
        }

    }

}
