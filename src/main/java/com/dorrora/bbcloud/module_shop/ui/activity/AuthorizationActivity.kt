/*
 * Lets the user grant another account access to the phone given by the routed phoneId, then cancel
 * that grant. The form collects a receiver id, a receiver code and a day count, and
 * onAuthorizeClick sends them to the view model through setAuthorize. createObserver reacts to the
 * view model's two results. A successful authorization stores the returned bean and swaps the form
 * for a result panel. Cancelling sends that bean's id back with phoneId, and on success the form
 * returns.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.viewmodel.AuthorizationViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityAuthorizationBinding

/**
 *    desc   : 授权
 */
@StatusBar
@Route(path = "/shop/activity/phoneAuthorization")
class AuthorizationActivity : BaseActivity<AuthorizationViewModel, ActivityAuthorizationBinding>() {
    /**
     * ARouter injects this from the "phoneId" extra, and it keeps 0 when the extra is absent.
     */
    @Autowired(name = "phoneId") @JvmField var phoneId: Int = 0
    /**
     * Each call builds a new TitleBar for this activity instead of reusing one.
     */
    private fun titleBar() = TitleBar(this)

    override fun layoutId(): Int = R.layout.activity_authorization

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initListeners()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Handing the view model to the binding lets the layout's expressions read from it.
        mDatabind.viewModel = mViewModel
        // The duration is picked in whole days, at least one.
        mDatabind.authorizeTimePicker.minValue = 1
        // The picker's value goes to setAuthorize unchanged as the day count, so picking 30 sends
        // 30.
        mDatabind.authorizeTimePicker.maxValue = 365
    }

    private fun initListeners() {
        // The title bar's right icon opens the authorization management screen.
        TitleBar(this).setRightListening { navigateToManagement(it) }
        mDatabind.authorizeImmediateAuthorization.clickNoRepeat { onAuthorizeClick(this) }
        mDatabind.phoneCancelAuthorize.clickNoRepeat {
            // The dialog callback gets true only on confirm. The cancel request then uses the id
            // of the bean stored by the last successful authorization in createObserver, so it
            // depends on that result having arrived.
            showMessageDialog(toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_deauthorize_remind)) {
                if (it) mViewModel.setCancelAuthorize(
                    mViewModel.authorizeSuccessBean!!.id,
                    phoneId
                )
            }
        }
        // Expand or collapse the authorization tip
        mDatabind.authTipSwitch.clickNoRepeat {
            // The tip's current visibility is the toggle state. A collapsed tip shows the down
            // icon and an expanded tip shows the up icon.
            if (mDatabind.authTipContent.visibility == View.VISIBLE) {
                mDatabind.authTipContent.visibility = View.GONE
                mDatabind.authTipSwitch.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_down)
            } else {
                mDatabind.authTipContent.visibility = View.VISIBLE
                mDatabind.authTipSwitch.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_up)
            }
        }
    }

    private fun initTitleBar() {
        titleBar().setTitleBackgroundColor(getColor(com.dorrora.bbcloud.common_res.R.color.white))
        statusBarTransparentDarkView(this, titleBar().titleBarView)
        TitleBar(this).setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_transfer_authority))
    	TitleBar(this).setRightIco(com.dorrora.bbcloud.common_res.R.drawable.ic_authorization_more)
    }

    private fun onAuthorizeClick(
        activity: AuthorizationActivity
    ) = with(activity) {
        // Both inputs must be non-empty. Each missing one shows its own toast and returns before
        // the view model is called or the analytics event is recorded.
        if (mDatabind.authorizeReceiverIdInput.text.isEmpty()) {
            toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_enter_id_desc))
            return@with
        }
        if (mDatabind.authorizeReceiverCodeInput.text.isEmpty()) {
            toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_enter_code_desc))
            return@with
        }
        // The receiver id is parsed to Int, the code is sent as text, and the duration is the
        // picker's day count.
        mViewModel.setAuthorize(
            mDatabind.authorizeReceiverIdInput.text.toString().toInt(),
            phoneId,
            mDatabind.authorizeReceiverCodeInput.text.toString(),
            mDatabind.authorizeTimePicker.value
        )
        // The event is counted when the request is sent, whatever the server later returns.
        analyticsEventHelper.quantityAnalytics("cloud_phone_set_authorization_execute")
    }

    private fun navigateToManagement(view: View) {
        navigation("/shop/activity/phoneAuthorizationManagement")
    }

    override fun createObserver() {
        // On success the bean is kept for a later cancel and the result panel replaces the form.
        // The panel shows the receiver id, the code, and remainTime formatted as minutes into
        // days, hours and minutes.
        mViewModel.authorizeSuccessResult.observe(this) {
            parseState(it, {
                mViewModel.authorizeSuccessBean = it
                mDatabind.authorizeFormLayout.visibility = View.GONE
                mDatabind.authorizeResultLayout.visibility = View.VISIBLE
                mDatabind.authorizeReceiverIdText.text = toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_receiver_id, it.authorizedDisplayId)
                mDatabind.authorizeReceiverCodeText.text = toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_receiver_code, it.authorizeCode)
                mDatabind.authorizeTimeRemainingText.text = toResString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_time_remaining, TimeUtils.getMinutesToDaysHoursMinutes(this,it.remainTime))
            }, {
                // Failures show the user-facing prompt and log the raw error message.
                toast(it.errorPrompt)
                "authorizeSuccessResult:${it.errorMsg}".loge()
            })
        }
        // A successful cancel swaps the form back in so a new grant can be made. A failed cancel
        // is only logged and shows no toast.
        mViewModel.cancelAuthorizeResult.observe(this) {
            parseState(it, {
                mDatabind.authorizeResultLayout.visibility = View.GONE
                mDatabind.authorizeFormLayout.visibility = View.VISIBLE
            }, {
                "cancelAuthorizeResult:${it.errorMsg}".loge()
            })
        }
    }
}
