/*
 * Activity built on the login view model that gives its screen a transparent dark status bar
 * around a title bar view; its data, adapter, listener and observer hooks have no body.
 */
package com.dorrora.bbcloud.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dorrora.bbcloud.R
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDark
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel

class CopyActivity : BaseActivity<LoginViewModel, ViewDataBinding>() {
    override fun layoutId(): Int = R.layout.activity_copy

    /**
     * Sets up the status bar first, then calls the adapter, data and listener hooks in that order.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initAdapter()
        initData()
        initListener()
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // Passes the bar view of a TitleBar constructed here to the helper, then applies the dark
        // transparent style to the whole activity.
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        statusBarTransparentDark(this)
    }

    private fun initData() {
    }

    private fun initAdapter() {
    }


    private fun initListener() {
    }

    override fun createObserver() {
    }

}
