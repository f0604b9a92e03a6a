/*
 * Runs a checkout screen for a product handed in through routing: it shows the product, lets the
 * user pick Alipay or WeChat and, for subscription items, requires an agreement toggle before
 * paying. Tapping pay checks that the chosen app is installed, then sends order parameters to the
 * view model's prepare request. A successful prepare is stored in the view model and used to start
 * the payment SDK. SDK outcomes come back on the LiveEventBus keys "pay_ali_result" and
 * "pay_wx_result". Those handlers send a trade or cancel request using the order id saved from
 * prepare, so reports sent before prepare succeeds carry an empty order id.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.span
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.appInfoInstance
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PayBean
import com.dorrora.bbcloud.module_shop.data.bean.PrepareBean
import com.dorrora.bbcloud.module_shop.data.enum_.PayType
import com.dorrora.bbcloud.module_shop.viewmodel.PayViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityPayBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import pay.PayHelper

@StatusBar
@Route(path = "/shop/activity/pay")
class PayActivity : BaseActivity<PayViewModel, ActivityPayBinding>() {

    @JvmField
    @Autowired(name = "payInfo")
    var payInfo: PayBean? = null

    override fun layoutId(): Int = R.layout.activity_pay

    /**
     * The binding gets the view model before initContent runs, because updatePayTypeView reads and
     * writes mViewModel.payType.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        initTitleBar()
        initClick()
        initContent()
    }

    /**
     * The Alipay result arrives as a raw Map and is cast without a check. Only the keys
     * resultStatus, result and memo are read from it.
     */
    override fun createObserver() {
        // 监听支付宝支付回调
        LiveEventBus.get("pay_ali_result", Map::class.java).observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            handleAliResult(result as Map<String, Any?>)
        }

        // 监听微信支付回调
        LiveEventBus.get("pay_wx_result", BaseResp::class.java).observe(this) { resp ->
            handleWxResult(resp)
        }

        // prepareInfo is stored before launchPay so that the later Alipay and WeChat handlers can
        // read its orderId. Only the error path dismisses the loading shown in preparePay.
        mViewModel.prepareResult.observe(this) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = { data ->
                    mViewModel.prepareInfo = data
                    "prepareResult：${toJson(data)}".logi()
                    launchPay(data)
                },
                onError = { error ->
                    dismissLoading()
                    toast(error.errorPrompt)
                    "prepareResult:${error.errorMsg}".loge()
                }
            )
        }

        // On a confirmed trade, the earlier shop screens are closed, listeners of
        // "refresh_phone_cloud_list" are told to reload, and this screen finishes.
        mViewModel.tradeResult.observe(this) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    ActivityUtils.finishActivity(FreeTrialActivity::class.java)
                    ActivityUtils.finishActivity(ShopActivity::class.java)
                    ActivityUtils.finishActivity(RenewalActivity::class.java)
                    LiveEventBus.get("refresh_phone_cloud_list", Unit::class.java).post(Unit)
                    toast(com.dorrora.bbcloud.common_sdk.R.string.app_purchase_success.toResString())
                    finish()
                },
                onError = { error ->
                    toast(error.errorPrompt)
                    "purchaseResult:${error.errorMsg}".loge()
                }
            )
        }

        // The cancel outcome is only logged, because handleAliResult has already shown the cancel
        // toast.
        mViewModel.cancelResult.observe(this) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    "cancelSuccess".loge()
                },
                onError = { error ->
                    "cancelResult:${error.errorMsg}".loge()
                }
            )
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        mDatabind.aliPay.clickNoRepeat {
            updatePayTypeView(PayType.PAY_ALI)
        }
        mDatabind.wxPay.clickNoRepeat {
            updatePayTypeView(PayType.PAY_WX)
        }
        mDatabind.toPay.clickNoRepeat {
            // For a subscription item without agreement, the agreement row shakes instead of
            // paying: 600 ms per run, repeated once.
            if (payInfo?.isSub == true && !mViewModel.isAgreement.get()) {
                YoYo.with(Techniques.Shake)
                    .duration(600)
                    .repeat(1)
                    .playOn(mDatabind.layAgreement)
            } else {
                // The code of the currently selected channel is sent, which is the view model's
                // default until a row is tapped.
                preparePay(mViewModel.payType.code)
            }
        }
        mDatabind.payAgreement.clickNoRepeat {
            // This is the same toggle that the "阅读并同意" span in initAgreement performs.
            mViewModel.isAgreement.set(!mViewModel.isAgreement.get())
        }
    }

    /**
     * 初始化内容
     */
    @SuppressLint("SetTextI18n")
    private fun initContent() {
        initAgreement()
        // A missing price shows as "￥0.0", and a missing name shows as "未知".
        mDatabind.productNameTv.text = payInfo?.productName ?: "未知"
        mDatabind.moneyTv.text = "￥${payInfo?.price ?: 0.0}"
        mDatabind.productDesTv.text = payInfo?.description ?: ""
        // This applies the view model's default channel, which sets both the check icons and the
        // pay button text.
        updatePayTypeView(mViewModel.payType)
    }

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        TitleBar(this)
            .setTitleText(com.dorrora.bbcloud.common_sdk.R.string.app_cash_register.toResString())
    }

    /**
     * 设置支付方式及支付按钮文字
     */
    @SuppressLint("SetTextI18n")
    private fun updatePayTypeView(type: PayType) {
        mViewModel.payType = type
        // The button text joins the channel label and the price, for example a price of 30.0 gives
        // "<label> ￥30.0".
        mDatabind.toPay.text = "${mViewModel.payType.type} ￥${payInfo?.price}"
        // The selected row gets icon_chooseee and the other row gets icon_chooseeee. A code
        // matching neither case leaves both icons unchanged.
        when (mViewModel.payType.code) {
            PayType.PAY_ALI.code -> {
                mDatabind.aliIcon.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_chooseee)
                mDatabind.wxIcon.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_chooseeee)
            }
            PayType.PAY_WX.code -> {
                mDatabind.aliIcon.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_chooseeee)
                mDatabind.wxIcon.setImageResource(com.dorrora.bbcloud.common_res.R.drawable.icon_chooseee)
            }
        }
    }

    /**
     * 准备支付
     */
    private fun preparePay(payChannelInt: Int) {
        // The install checks run before any loading or network request, so a missing app only
        // produces a toast and returns.
        if ((PayType.PAY_WX.code == payChannelInt) && !UMShareAPI.get(this).isInstall(
                this,
                SHARE_MEDIA.WEIXIN
            )
        ) {
            toast(com.dorrora.bbcloud.common_sdk.R.string.app_not_installed_wx_tips.toResString())
            return
        }
        if ((PayType.PAY_ALI.code == payChannelInt) && !UMShareAPI.get(this).isInstall(
                this,
                SHARE_MEDIA.ALIPAY
            )
        ) {
            toast(com.dorrora.bbcloud.common_sdk.R.string.app_not_installed_ali_tips.toResString())
            return
        }
        // Loading is shown only when payInfo exists. The channel code travels as payType, and the
        // server echoes it back in PrepareBean.payType.
        payInfo?.let { data ->
            showLoadingNow()
            val params = mapOf<String, Any?>(
                "userId" to userInfoHelper.getUserId(),
                "classifyId" to data.classifyId,
                "countryId" to data.countryId,
                "productCostId" to data.productCostId,
                "phoneId" to data.phoneId,
                "action" to data.action,
                "hardwareId" to appInfoInstance.androidID,
                "giftUserId" to data.giftUserId,
                "payType" to payChannelInt
            )
            mViewModel.prepare(params)
        }
    }

    /**
     * 协议
     */
    private fun initAgreement() {
        // Non-subscription items use INVISIBLE, so the agreement row keeps its space in the
        // layout.
        if (payInfo?.isSub == true) {
            mDatabind.layAgreement.visibility = View.VISIBLE
            // A transparent highlight stops the clickable spans from painting a colored background
            // when tapped.
            mDatabind.agreementTv.highlightColor = com.dorrora.bbcloud.common_res.R.color.transparent.toColorInt()
            val linkText = com.dorrora.bbcloud.common_sdk.R.string.app_automatic_renewal_agreement.toResString()
            mDatabind.agreementTv.span {
                append("阅读并同意")
                    .setClickSpan(com.dorrora.bbcloud.common_res.R.color.public_888.toColorInt(), false) {
                        mViewModel.isAgreement.set(!mViewModel.isAgreement.get())
                    }
                append(linkText)
                    .setClickSpan(com.dorrora.bbcloud.common_res.R.color.public_FF6F01.toColorInt(), false) {
                        // The agreement link opens the shared web route with a localized title and
                        // a fixed page address.
                        navigation(
                            path = "/web/activity/main",
                            "title" to com.dorrora.bbcloud.common_sdk.R.string.app_automatic_renewal_agreement_title.toResString(),
                            "url" to "https://shop.example/automatic-renewal.html"
                        )
                    }
            }
        } else mDatabind.layAgreement.visibility = View.INVISIBLE
    }

    /**
     * 拉起支付
     */
    private fun launchPay(resp: PrepareBean) {
        // The branch follows the payType returned by the server, not the local selection. Any
        // other value gets an error toast instead of starting an SDK.
        when (resp.payType) {
            PayType.PAY_ALI.code -> {
                // orderStr is handed to the Alipay SDK unchanged.
                PayHelper.getInstance().startAliPay(this, resp.orderStr)
            }
            PayType.PAY_WX.code -> {
                PayHelper.getInstance().payWithWeChat(
                    this,
                    resp.partnerId,
                    resp.prepayId,
                    resp.nonceStr,
                    resp.timestamp,
                    resp.packageVal,
                    resp.sign
                )
            }
            else -> {
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_to_google_pay_error.toResString())
            }
        }
    }

    /**
     * 处理支付宝支付结果
     */
    private fun handleAliResult(map: Map<String, Any?>) {
        // Statuses are compared as strings, so a value of any other type matches no branch and
        // ends at the memo toast.
        val code = map["resultStatus"]
        when (code) {
            "4000", "5000", "6002" -> {
                // These statuses only show a failure toast, and no request is sent to the server.
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_pay_error.toResString())
                return
            }
            "6001" -> { //支付取消
                // The cancel request carries the saved orderId, or "" when no prepare result is
                // stored.
                val params = mapOf<String, Any?>(
                    "userId" to userInfoHelper.getUserId(),
                    "hardwareId" to appInfoInstance.androidID,
                    "payType" to PayType.PAY_ALI.code,
                    "orderId" to (mViewModel.prepareInfo?.orderId ?: "")
                )
                mViewModel.cancel(params)
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_pay_cancel.toResString())
                return
            }
            "9000", "8000", "6004" -> {
                // These statuses are forwarded to the server with the raw result string, and the
                // trade observer decides success.
                showLoadingNow()
                val params = mapOf<String, Any?>(
                    "userId" to userInfoHelper.getUserId(),
                    "hardwareId" to appInfoInstance.androidID,
                    "payType" to PayType.PAY_ALI.code,
                    "orderId" to (mViewModel.prepareInfo?.orderId ?: ""),
                    "result" to (map["result"] ?: "")
                )
                mViewModel.trade(params)
                return
            }
        }
        // Any unlisted status shows memo. If memo is missing, its toString() shows "null".
        toast(map["memo"].toString())
    }

    /**
     * 处理微信支付结果
     */
    private fun handleWxResult(resp: BaseResp) {
        // Every WeChat response, whatever its error code, is sent to trade. The whole BaseResp is
        // serialized to JSON as "result", so the server decides the outcome.
        showLoadingNow()
        val params = mapOf<String, Any?>(
            "userId" to userInfoHelper.getUserId(),
            "hardwareId" to appInfoInstance.androidID,
            "payType" to PayType.PAY_WX.code,
            "orderId" to (mViewModel.prepareInfo?.orderId ?: ""),
            "result" to resp.toJson()
        )
        mViewModel.trade(params)
    }

}
