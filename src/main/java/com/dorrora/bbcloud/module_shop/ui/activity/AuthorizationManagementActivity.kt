/*
 * Shows a list of authorizations and lets the user revoke one after a confirmation dialog. Startup
 * builds the title bar and then binds the adapter, which fetches the list through the view model.
 * Results come back through two observed LiveData streams: a fetched list replaces both the view
 * model's list and the adapter contents, and a successful revoke triggers a fresh fetch. The click
 * handler and the adapter share mViewModel.authorizationList, so both must always be updated
 * together.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.ui.adapter.AuthorizeAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.AuthorizationManagementViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityAuthorizationManagementBinding

@StatusBar
@Route(path = "/shop/activity/phoneAuthorizationManagement")
class AuthorizationManagementActivity :
    BaseActivity<AuthorizationManagementViewModel, ActivityAuthorizationManagementBinding>() {

    /**
     * Built lazily on first use in initRecyclerView; the inflated empty layout appears whenever
     * the list set on it is empty.
     */
    private val authorizeAdapter: AuthorizeAdapter by lazy {
        AuthorizeAdapter().apply {
            setEmptyView(
                layoutInflater.inflate(
                    com.dorrora.bbcloud.common_res.R.layout.layout_empty_list,
                    null
                )
            )
            addChildClickViewIds(R.id.shopAuthorizeDeauthorize)
            // The position is looked up in mViewModel.authorizationList, so that list must hold
            // the same items, in the same order, as the adapter.
            setNbOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.shopAuthorizeDeauthorize) {
                    showMessageDialog(
                        toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_deauthorize_remind)
                    ) {
                        // The revoke request is sent only when the dialog callback passes true;
                        // any other answer does nothing.
                        if (it)
                            mViewModel.setCancelAuthorize(
                                mViewModel.authorizationList[position].id,
                                mViewModel.authorizationList[position].phoneId
                            )
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initRecyclerView() {
        mDatabind.viewModel = mViewModel
        // The adapter is attached before the fetch starts, so the response only has to replace its
        // contents.
        authorizeAdapter.setList(mViewModel.authorizationList)
        mDatabind.authorizationList.adapter = authorizeAdapter
        mViewModel.getAuthorizeList()
    }

    private fun initExtras() {}

    private fun initTitleBar() {
        this.statusBarTransparentDarkView(TitleBar(this).titleBarView)
        TitleBar(this).setTitleText(
            toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorization_management)
        )
    }

    override fun createObserver() {
        mViewModel.authorizationResult.observe(this, Observer {
            parseState(it, {
                // The reference is replaced as well as the adapter data, so later row clicks use
                // the new items.
                mViewModel.authorizationList = it
                authorizeAdapter.setList(mViewModel.authorizationList)
            }, {
                // A failure is only logged, so the previous list stays on screen.
                loge("authorizationResult:${it.errorMsg}")
            })
        })
        mViewModel.cancelAuthorizeResult.observe(this, Observer {
            parseState(it, {
                // Reload the list after a successful deauthorization
                mViewModel.getAuthorizeList()
                toast(
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_deauthorize_success)
                )
            }, {
                // A failed revoke is only logged: no toast is shown and the list is not reloaded.
                loge("cancelAuthorizeResult:${it.errorMsg}")
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initExtras()
        // This runs last because it starts the list fetch.
        initRecyclerView()
    }

    override fun layoutId(): Int = R.layout.activity_authorization_management
}
