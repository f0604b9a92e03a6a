/*
 * A screen where the user spends coin balance to add time to one of their cloud phones. initView
 * requests the phone list and the price list, and onResume refreshes the balance; each LiveData
 * observer saves its result into the view model and updates the views. The selected phone
 * (mViewModel.phoneCloud) and the selected price (mViewModel.inviteCost) are shared state that the
 * checkout button reads. After a successful exchange, the phone list and balance are fetched
 * again, so the selected phone is matched again by id and its new remaining time is shown with an
 * animation.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.FragmentExchangePhoneTimeBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.ChangePhoneListViewAdapter
import com.dorrora.bbcloud.module_integral.ui.adapter.ExchangePhoneTimePriceAdapter
import com.dorrora.bbcloud.module_integral.ui.dialog.ChangePhoneDialog
import com.dorrora.bbcloud.module_integral.viewmodel.ExchangePhoneTimeViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

@Route(path = "/integral/activity/inviteExchangeTime")
class ExchangePhoneTimeFragment :
    BaseFragment<ExchangePhoneTimeViewModel, FragmentExchangePhoneTimeBinding>() {
    /**
     * Adapter for the switch-phone dialog. A tapped position is looked up in changePhoneCloudList,
     * so it only matches if showChangePhoneDialog passed that same list to setList before the
     * dialog opened.
     */
    private val changePhoneAdapter: ChangePhoneListViewAdapter by lazy {
        //空页面
        var emptyView =
            layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
        emptyView.findViewById<TextView>(com.dorrora.bbcloud.common_res.R.id.defaultTip).text =
            toResString(com.dorrora.bbcloud.common_sdk.R.string.app_invalid_cloud_phone_tip)
        ChangePhoneListViewAdapter().apply {
            setEmptyView(emptyView)
            setNbOnItemClickListener { adapter, view, position ->
                mViewModel.phoneCloud = mViewModel.changePhoneCloudList[position]
                updateExchangeState()
                changePhoneDialog?.dismiss()
            }
        }
    }

    private val priceAdapter by lazy {
        ExchangePhoneTimePriceAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (position != selectedPosition) {
                    selectedPosition = position
                    selectPrice(position)
                }
            }
        }
    }

    private var changePhoneDialog: ChangePhoneDialog? = null

    /**
     * The remaining time shown last, used to play the bounce only when the value changes. Because
     * it starts at 0, the first non-zero time shown also plays the animation.
     */
    private var lastRemainTime = 0

    private var animationComposer: YoYo.AnimationComposer? = null
    private var playingAnimation: YoYo.YoYoString? = null


    override fun layoutId(): Int = R.layout.fragment_exchange_phone_time

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        loadData()
    }

    private fun initListener() {
        mDatabind.exchangePhone.clickNoRepeat {
            showChangePhoneDialog()
        }
        mDatabind.exPhoneTimeCheckout.clickNoRepeat {
            if (mViewModel.phoneCloud == null) {
                toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_please_select_device))
            } else {
                // Elvis binds tighter than <=, so this reads (price ?: 0.0) <= coin, and a missing
                // cost counts as zero. For example, a price of 300.0 with 250 coins shows the
                // insufficient toast.
                if (mViewModel.inviteCost?.price ?: 0.0 <= mViewModel.welfareBean.coin) {
                    mViewModel.exchangePhoneTime()
                } else {
                    toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_coins_insufficient))
                }
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Done on every resume rather than once, so the balance is current when the user returns
        // to this screen.
        mViewModel.getWelfareTask()
    }


    override fun createObserver() {
        //福利信息
        mViewModel.welfareTaskState.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.welfareBean = it
                mDatabind.exchangeHaveTimeBeibi.text = mViewModel.welfareBean.coin.toString()
            }, {
                loge("welfareResult:" + it.errorMsg)
            })
        }
        //金额列表
        mViewModel.productsRenewState.observe(this) { resultState ->
            parseState(resultState, {
                // Clear-then-add replaces the old prices instead of appending to them. The first
                // price is then selected by default.
                mViewModel.inviteCosts.clear()
                mViewModel.inviteCosts.addAll(it.listProductCost)
                priceAdapter.setList(mViewModel.inviteCosts)
                mDatabind.exchangePackage.adapter = priceAdapter
                selectPrice(0)
            }, {
                loge("exchangeConfigResult:" + it.errorMsg)
            })
        }
        //云机列表(续费品种)
        mViewModel.phoneClouds.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.productRenewList = it
                // The list holds new objects, so the current selection is swapped for the copy
                // with the same id to pick up its new remainTime. If no id matches, the old object
                // stays selected.
                if (mViewModel.phoneCloud != null) {
                    for (phoneCloud in mViewModel.productRenewList) {
                        if (mViewModel.phoneCloud!!.id == phoneCloud.id) {
                            mViewModel.phoneCloud = phoneCloud
                        }
                    }
                }
                updateExchangeState()
                // Rebuilds the switch candidates so they leave out the phone that is now selected.
                filterChangePhoneList(mViewModel.productRenewList)
            }, {
                loge("phoneClouds:" + it.errorMsg)
            })
        }


        //领取云机时长
        mViewModel.exchangeState.observe(this) { resultState ->
            parseState(resultState, {
                toast(
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_redemption_successful)
                )
                // Refetching the list runs the phoneClouds observer, which updates the shown time
                // and may play the countdown bounce.
                mViewModel.getPhoneCloudList()
                mViewModel.getWelfareTask()
                getAnalyticsEventHelper()
                    .quantityAnalytics("bbc_redeem_time_execute")
            }, {
                toast(it.errorPrompt)
                loge("exchangePhoneTimeResult:" + it.errorMsg)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an animation still running on the view when the fragment goes away.
        playingAnimation?.stop()
        animationComposer = null
    }

    private fun loadData() {
        mViewModel.getPhoneCloudList()
        mViewModel.getProductsRenew()
    }

    /**
     * A null time is ignored. For example, going from 120 to 1560 plays BounceIn once for 1500 ms,
     * while a refresh that is still 1560 plays nothing.
     */
    private fun updateCountdown(remainTime: Int?) {
        remainTime?.let {
            if (lastRemainTime != it) {
                animationComposer = YoYo.with(Techniques.BounceIn)
                    .duration(1500)
                    .repeat(0)
                playingAnimation = animationComposer?.playOn(
                    mDatabind
                        .tvInvitePhoneSurplus
                )
            }
            lastRemainTime = it
        }
    }


    /**
     * Keeps only phones that are not selected and have remainTime above 0. For example, [A
     * selected 50, B 0, C 30] becomes [C].
     */
    private fun filterChangePhoneList(list: ArrayList<PhoneCloudResponse>) {
        mViewModel.changePhoneCloudList.clear()
        for (phoneCloud in list) {
            if (mViewModel.phoneCloud?.id == phoneCloud.id) {
                continue
            }
            if (phoneCloud.remainTime > 0) {
                mViewModel.changePhoneCloudList.add(phoneCloud)
            }
        }
    }

    /**
     * When the list is not empty, i must be a valid index into inviteCosts. The price is cut to an
     * integer for display, so 99.9 shows "99".
     */
    private fun selectPrice(i: Int) {
        priceAdapter.selectedPosition = i
        if (mViewModel.inviteCosts.size > 0) {
            mViewModel.inviteCost = mViewModel.inviteCosts[i]
            mDatabind.exchangeConsumeTimeBeibi.text =
                mViewModel.inviteCost?.price?.toInt()?.toString() ?: "0"
        } else {
            // With no prices, the formatted price string for "0" is shown and inviteCost keeps its
            // earlier value.
            mDatabind.exchangeConsumeTimeBeibi.text =
                toResString(com.dorrora.bbcloud.common_sdk.R.string.app_price, "0")
        }
        // Passing the list again redraws the rows so the highlight follows selectedPosition.
        priceAdapter.setList(mViewModel.inviteCosts)
    }

    private fun updateExchangeState() {
        // With no phone selected, the add-phone prompt is shown; otherwise the card shows the
        // selected phone's name, package and remaining time.
        if (mViewModel.phoneCloud == null) {
            mDatabind.exchangePhone.setBackgroundResource(com.dorrora.bbcloud.common_res.R.drawable.shape_white_radius15_bg)

            mDatabind.selectPhone.visibility = View.GONE
            mDatabind.tvAddPhone.visibility = View.VISIBLE
        } else {
            mDatabind.exchangePhone.setBackgroundResource(com.dorrora.bbcloud.common_res.R.drawable.shape_orange_btn_bg)

            mDatabind.tvAddPhone.visibility = View.GONE
            mDatabind.selectPhone.visibility = View.VISIBLE
            mDatabind.tvInvitePhoneName.text = mViewModel.phoneCloud?.phoneName
            mDatabind.tvInvitePhonePackage.text = mViewModel.phoneCloud?.productCostName
            mDatabind.tvInvitePhoneSurplus.text =
                TimeUtils.getMinutesToDaysHoursMinutes(mActivity, mViewModel.phoneCloud?.remainTime)
            updateCountdown(mViewModel.phoneCloud?.remainTime)
        }
    }

    /**
     * The filter is run again on each open because the selection or the list may have changed. The
     * dialog is built once and reused with the same adapter.
     */
    private fun showChangePhoneDialog() {
        filterChangePhoneList(mViewModel.productRenewList)
        changePhoneAdapter.setList(mViewModel.changePhoneCloudList)
        if (changePhoneDialog == null) {
            changePhoneDialog = ChangePhoneDialog(mActivity, changePhoneAdapter)
        }
        changePhoneDialog?.show()
    }
}
