/*
 * Runs a phone-and-SMS-code login screen that also offers Weixin and QQ login. The layout binds to
 * the view model's observable fields. The register button, the code button and both platform icons
 * all check the agreement flag before calling the view model. Platform authorization comes back
 * through onActivityResult, which passes the result on to the share SDK, and then reaches the
 * UMAuthListener callbacks. Results arrive on two LiveData streams observed in createObserver: an
 * SMS token stored on the view model, and user info that is saved, reported to analytics and
 * posted on the login_success event. Third-party setup in initView is paired with the release in
 * onDestroy.
 */
package com.dorrora.bbcloud.module_login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.span
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDark
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_login.R
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.databinding.ActivityLoginBinding
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel
import com.blankj.utilcode.util.RegexUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

/**
 * Other screens open this activity by navigating to this route path.
 */
@Route(path = "/login/activity/main")
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(), UMAuthListener {

    override fun layoutId() = R.layout.activity_login

    /**
     * Registers the two result observers with this activity as lifecycle owner. parseState sends
     * success data to the first lambda and an error to the second, which shows errorPrompt and
     * logs errorMsg.
     */
    override fun createObserver() {
        mViewModel.userInfo.observe(this) {
            parseState(it, { data ->
                "userInfo:${data.toJson()}".loge()
                // The user info is saved before the analytics call, so getUserId is read from the
                // helper after the new data is stored.
                userInfoHelper.saveUserInfo(data)
                analyticsEventHelper.signUpEvent(LoginType.VERIFICATION_CODE.type, userInfoHelper.getUserId())
                // Broadcasts vpCount as an Int on the login_success channel for any observer of
                // that event.
                LiveEventBus.get("login_success", Int::class.java).post(data.vpCount)
            }, { e ->
                toast(e.errorPrompt)
                "userInfo:${e.errorMsg}".loge()
            })
        }
        mViewModel.smsResult.observe(this) {
            // On success the token is kept on the view model before getCheckShow runs.
            parseState(it, { smsBean ->
                mViewModel.smsToken = smsBean.token
                mViewModel.getCheckShow()
                toast(toResString(SdkR.string.app_phone_code_verify_hint))
                "smsToken:${smsBean.toJson()}".loge()
            }, { e ->
                toast(e.errorPrompt)
                "smsResult:${e.errorMsg}".loge()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's binding expressions access to the view model's fields.
        mDatabind.viewModel = mViewModel
        initTitleBar()
        initClickListeners()
        //初始化状态栏
        statusBarTransparentDark(this)
        initAgreementText()
        // 初始化第三方登录
        UmHelper.instance.initThreePart(this)
    }

    /**
     * 初始化 TitleBar
     */
    private fun initTitleBar() {
        // The TitleBar is built only so that its titleBarView can be handed to the status-bar
        // helper.
        val titleBar = TitleBar(this)
        statusBarTransparentDarkView(this, titleBar.titleBarView)
    }

    private fun initClickListeners() {
        // Both fields rerun updateRegisterButton after every edit, so the button state always
        // reflects the two fields together. The direct calls set the state before the user types
        // anything.
        mDatabind.phoneNumEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateRegisterButton()
            }
        })
        updateRegisterButton()

        mDatabind.verifyCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateRegisterButton()
            }
        })
        updateRegisterButton()
        // Checks run in order, and only the first failure is reported. An empty phone shows the
        // empty hint; a phone such as "12345" fails the simple mobile format check; then an empty
        // code is reported; then an unchecked agreement shakes the agreement row. Only when all
        // pass is the code submitted.
        mDatabind.registerButton.clickNoRepeat {
            when {
                mViewModel.phoneNum.get().isEmpty() -> {
                    toast(toResString(SdkR.string.app_login_phone_hint))
                }
                !RegexUtils.isMobileSimple(mViewModel.phoneNum.get()) -> {
                    toast(toResString(SdkR.string.app_login_input_valid_phone))
                }
                mViewModel.verifyCode.get().isEmpty() -> {
                    toast(toResString(SdkR.string.app_email_code_verify_hint_more))
                }
                !mViewModel.isAgreement.get() -> {
                    // 提示未选择协议勾选框
                    YoYo.with(Techniques.Shake)
                        .duration(600)
                        .repeat(1)
                        .playOn(mDatabind.agreementLayout)
                }
                else -> {
                    mViewModel.commitVerificationCode()
                }
            }
        }
        // Each tap flips the agreement flag, so two taps return it to its earlier state.
        mDatabind.agreementIcon.clickNoRepeat {
            mViewModel.isAgreement.set(!mViewModel.isAgreement.get())
        }
        mDatabind.weixinIcon.clickNoRepeat {
            if (!mViewModel.isAgreement.get()){
                // 提示未选择协议勾选框
                YoYo.with(Techniques.Shake)
                    .duration(600)
                    .repeat(1)
                    .playOn(mDatabind.agreementLayout)
            }else{
                //微信三方登录
                UmHelper.instance.wxLogin(this,this)
            }
        }
        mDatabind.qqIcon.clickNoRepeat {
            if (!mViewModel.isAgreement.get()){
                // 提示未选择协议勾选框
                YoYo.with(Techniques.Shake)
                    .duration(600)
                    .repeat(1)
                    .playOn(mDatabind.agreementLayout)
            }else{
                //QQ三方登录
                UmHelper.instance.qqLogin(this,this)
            }
        }
        mDatabind.checkButton.clickNoRepeat {
            if (!mViewModel.isAgreement.get()){
                // 提示未选择协议勾选框
                YoYo.with(Techniques.Shake)
                    .duration(600)
                    .repeat(1)
                    .playOn(mDatabind.agreementLayout)
            }else{
                // The outcome arrives later through the smsResult observer.
                mViewModel.getVerifyCodeInfo()
            }
        }
    }

    /**
     * 初始化用户协议的文本描述
     */
    private fun initAgreementText() {
        // A transparent highlight keeps tapped clickable spans from showing a coloured background.
        mDatabind.agreementText.highlightColor = toColorInt(ResR.color.transparent)
        mDatabind.agreementText.span {
            append("阅读并同意")
                // 添加点击事件 (点击阅读即勾选)
                .setClickSpan(
                    toColorInt(ResR.color.public_888),
                    false
                ) {
                    // Tapping the lead-in text toggles the agreement the same way the checkbox
                    // icon does.
                    mViewModel.isAgreement.set(!mViewModel.isAgreement.get())
                }
            // 用户协议
            append(toResString(SdkR.string.app_login_terms_of_service_symbol))
                // 添加点击事件
                .setClickSpan(
                    toColorInt(ResR.color.public_FF6F01),
                    false
                ) {
                    // Opens the web screen route with a title and a url extra for the document.
                    navigation(
                        "/web/activity/main",
                        "title" to toResString(SdkR.string.app_login_terms_of_service),
                        "url" to "https://vendor.example/terms-service.html"
                    )
                }
            append("及")
            // 隐私政策
            append(toResString(SdkR.string.app_login_agreement_privacy_symbol))
                // 添加点击事件
                .setClickSpan(
                    toColorInt(ResR.color.public_FF6F01), false
                ) {
                    navigation(
                        "/web/activity/main",
                        "title" to toResString(SdkR.string.app_login_agreement_privacy),
                        "url" to "https://vendor.example/privacy-policy.html"
                    )
                }
        }
    }

    /**
     * 根据输入框中是否有内容，改变[注册/登录]按钮的启用状态
     */
    private fun updateRegisterButton() {
        // The phone only has to be non-empty, while the code needs at least 4 characters. For
        // example, a filled phone with code "123" disables the button and "1234" enables it.
        // postValue delivers the value asynchronously on the main thread.
        if (!mDatabind.phoneNumEdit.text.isNullOrEmpty()
            && mDatabind.verifyCodeEdit.text.length >= 4
        ) {
            // 可以启用
            mViewModel.upRegisterBtn.postValue(true)
        } else {
            // 不可以启用
            mViewModel.upRegisterBtn.postValue(false)
        }
    }

    // 三方登录回调方法
    override fun onStart(media: SHARE_MEDIA?) {
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK needs the activity result to finish the authorization started by wxLogin
        // or qqLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onComplete(media: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
        // The authorized platform is mapped to its LoginType code. The auth data map, which may be
        // null, is passed unchanged to threePartLogin. Any other platform only shows a toast.
        when(media){
            SHARE_MEDIA.WEIXIN -> {
                mViewModel.threePartLogin(LoginType.WX.code,data)
            }
            SHARE_MEDIA.QQ ->{
                mViewModel.threePartLogin(LoginType.QQ.code,data)
            }
            else -> {
                toast("授权异常,请稍后再试！")
            }
        }
    }

    override fun onCancel(media: SHARE_MEDIA?, action: Int) {
        toast("授权取消")
    }

    override fun onDestroy() {
        // Releases the third-party login resources set up by initThreePart in initView.
        super.onDestroy()
        // 释放第三方登录资源
        UmHelper.instance.releaseThreePart(this)
    }

    override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
        // If throwable or its message is null, the string template inserts the text "null".
        toast("授权失败：${throwable?.message}")
    }
}
