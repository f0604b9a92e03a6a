/*
 * Wraps the UMeng SDKs for app setup, WeChat/QQ login, invite-link sharing and one-tap
 * phone-number login. umInit must run first: it registers the UMeng keys and platform keys, then
 * starts an environment check whose callback sets the shared sdkAvailable flag and preloads the
 * login page. toLogin reads that flag to choose between the one-tap page and a
 * "to_login_phone_number" LiveEventBus event. The one-tap path configures the page, requests a
 * token and reports the result through LiveEventBus ("one_key_verify_token" or the fallback event)
 * instead of return values. A single lazily created instance holds the verify helper and its check
 * listener.
 */
package com.dorrora.bbcloud.common_res.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.widget.ImageView
import com.dorrora.bbcloud.common_res.ext.dismissLoadingExt
import com.dorrora.bbcloud.common_res.ext.showLoadingExt
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfoHelper
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONException
import java.lang.ref.WeakReference

/**
 * UMeng 帮助类
 */
class UmHelper private constructor() {

    // 网络环境检查监听器,用于判断认证SDK的环境是否满足自身的要求
    private var mCheckListener: UMTokenResultListener? = null

    // 一键登录管理器
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null

    fun initThreePart(context: Context) {
        //获取用户信息时需要授权
        val config = UMShareConfig()
        // WeChat and QQ login both go through getPlatformInfo, so this setting applies to both.
        config.isNeedAuthOnGetUserInfo(true)
        // Stored on the object that UMShareAPI.get returns, which the login and share methods
        // fetch again on each call.
        UMShareAPI.get(context).setShareConfig(config)
    }

    /**
     * Counterpart of initThreePart; it works on the same UMShareAPI.get(context) object.
     */
    fun releaseThreePart(context: Context) {
        //释放资源
        UMShareAPI.get(context).release()
    }

    fun wxLogin(context: Activity, listener: UMAuthListener) {
        // If the app is missing, the user sees a toast and the listener is never called, so
        // callers must not wait on it in that case.
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)){
            toast(toResString(R.string.app_not_installed_wx_tips))
            return
        }
        // The result arrives asynchronously through the listener, not as a return value.
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, listener)
    }

    /**
     * Same flow as wxLogin but for QQ; a missing QQ app likewise ends with a toast and no
     * callback.
     */
    fun qqLogin(context: Activity, listener: UMAuthListener) {
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)){
            toast(toResString(R.string.app_not_installed_qq_tips))
            return
        }
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.QQ, listener)
    }

    fun shareLink(context: Activity, inviteCode: String, listener: UMShareListener) {
        // The link target comes from a string resource, so it can only change with the resources.
        val umWeb = UMWeb(toResString(R.string.integral_shared_url))
        val umImage: UMImage = UMImage(context, R.drawable.ic_launcher)
        // Fills the invite code into the content format string; the same text serves as the card
        // title and description and is built again for the plain share text below.
        val withText =  toResString(R.string.integral_shared_content, inviteCode)
        umWeb.setTitle(withText)
        umWeb.setThumb(umImage)
        umWeb.setDescription(withText)


        // Bottom-anchored board with a white background, rounded-square item tiles and a visible
        // cancel button.
        var config =  ShareBoardConfig()
        config.setShareboardBackgroundColor(toColorInt(R.color.white))
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE);
        config.setCancelButtonVisibility(true)

        // Only the four listed targets appear on the board; the outcome of the share goes to the
        // caller's listener.
        ShareAction(context)
        .withText(toResString(R.string.integral_shared_content, inviteCode))
        .withMedia(umWeb)
        .setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
        )
        .setCallback(listener)
        .open(config)
    }

    /**
     * 是否支持一键登录
     */
    fun isUmAvailable(): Boolean {
        // Stays false until the environment check in umVerifyInit reports success, so an early
        // call to toLogin takes the phone-number fallback.
        return sdkAvailable
    }

    /**
     * 提前加载服务
     */
    fun accelerateLoginPage(timeOut: Int) {
        // The safe call does nothing if umVerifyInit has not yet created the helper.
        mPhoneNumberAuthHelper?.accelerateLoginPage(timeOut, object : UMPreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                logi("预取号成功:$s")
                val json = UMTokenRet.fromJson(s)
                // The pre-login listener is released on success and on failure, so each preload
                // cleans up after itself.
                mPhoneNumberAuthHelper?.releasePreLoginResultListener();
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                logi("预取号成功:$vendor")
                mPhoneNumberAuthHelper?.releasePreLoginResultListener();
            }
        })
    }

    /**
     * 初始化环境校验
     */
    fun umVerifyInit() {
        // Once the check has passed, it is not run again.
        if(isUmAvailable()){
            return
        }
        mCheckListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    logi("友盟token成功:$s")
                    val json = UMTokenRet.fromJson(s)
                    // Only the result code 600024 marks the SDK as available; every other
                    // successful response leaves the flag unchanged.
                    if ("600024" == json.code) {
                        sdkAvailable = true
                        // Preloads the login page with a 3000 timeout right after availability is
                        // confirmed, before any user action.
                        accelerateLoginPage(3000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed check clears the flag, which sends later toLogin calls to the phone-number
            // fallback.
            override fun onTokenFailed(s: String) {
                logi("友盟token失败:$s")
                sdkAvailable = false
            }
        }
        // The helper is stored in a field, so every later one-tap call depends on this line having
        // run.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(appContext, mCheckListener)
        // The answer arrives later through mCheckListener, not from this call.
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
    }

    fun umInit() {
        // The channel name comes from the app info helper, so statistics are split by distribution
        // channel.
        UMConfigure.init(appContext, toResString(R.string.UM_ID), getAppInfoInstance().channelName, UMConfigure.DEVICE_TYPE_PHONE, "")
        // SDK logging is on only when AppInfoHelper reports a debug build.
        UMConfigure.setLogEnabled(AppInfoHelper.checkDebug())

        //微信的key
        PlatformConfig.setWeixin(toResString(R.string.WX_ID), toResString(R.string.WX_KEY))
        // WeChat and QQ use the same FileProvider authority, which must match the one the app
        // declares.
        PlatformConfig.setWXFileProvider("com.dorrora.bbcloud.fileprovider");

        Tencent.setIsPermissionGranted(true);
        //qq和qzone平台appId和appKey
        PlatformConfig.setQQZone(toResString(R.string.QQ_ID), toResString(R.string.QQ_KEY))
        PlatformConfig.setQQFileProvider("com.dorrora.bbcloud.fileprovider");

        // Alipay is registered here, although no method in this class starts an Alipay flow.
        PlatformConfig.setAlipay(toResString(R.string.ALI_ID));
        // This instance only receives the auth key. umVerifyInit obtains it again with the real
        // check listener.
        UMVerifyHelper.getInstance(appContext, object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
            }

            override fun onTokenFailed(ret: String) {
            }
        }).setAuthSDKInfo(toResString(R.string.UM_LOGIN_KEY))
        // Umverify setup ends by starting the environment check, so umInit is the only entry point
        // callers need.
        umVerifyInit()
    }

    /**
     * Must run after umInit; before the asynchronous check finishes, it always takes the fallback
     * branch.
     */
    fun toLogin(activity: Activity) {
        if (isUmAvailable()) {
            toOneKeyLogin(activity)
        } else {
            // Unit payload; subscribers to this key open the phone-number login.
            LiveEventBus.get("to_login_phone_number", Unit::class.java).post(Unit)
        }
    }

    /**
     * 点击一键登录拉起授权页
     */
    private fun toOneKeyLogin(activity: Activity) {
        // The page is set up again on every call, so its drawables come from the activity that is
        // current at that moment.
        configLoginTokenPort(activity)
        // A helper exists whenever sdkAvailable is true, because only its check listener sets the
        // flag.
        getLoginToken(activity, 800)
    }

    /**
     * 配置授权页
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun configLoginTokenPort(activity: Activity) {
        //授权页控件点击回调
        mPhoneNumberAuthHelper?.setUIClickListener { code, _, _ ->
            try {
                // The listener covers every control on the page; only code 700001 has an effect
                // here.
                if (code == "700001") {
                    //切换其它登录方式
                    loge("其它登录方式")
                    // This is the same event that toLogin posts when one-tap is unavailable, so
                    // every route to the phone-number screen goes through one key.
                    LiveEventBus.get("to_login_phone_number", Unit::class.java).post(Unit)
                }
            } catch (e: JSONException) {
            }
        }

        // Logo and button background are referred to by resource name strings, and the vertical
        // offsets place logo, slogan, number, login button and switch link from top to bottom (0,
        // 110, 130, 210, 280).
        mPhoneNumberAuthHelper?.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setTapAuthPageMaskClosePage(true) //点击遮罩关闭授权页
                .setAppPrivacyColor(
                    Color.GRAY,
                    Color.parseColor("#FF942D")
                ) //设置隐私条款名称颜色（基本条款颜色，协议名称颜色）
                .setPrivacyState(false) // 设置授权页默认协议按钮的状态
                .setCheckboxHidden(false) // 设置授权页默认协议勾选框是否隐藏
                .setStatusBarColor(Color.WHITE)
                .setLogoHidden(false)
                .setStatusBarHidden(true)
                .setSloganText("")
                .setSloganTextSizeDp(12)
                .setLogBtnTextSizeDp(15)
                .setSwitchAccTextSizeDp(15)
                .setStatusBarUIFlag(1)
                .setLightColor(true)
                .setDialogBottom(true)
                .setLogBtnBackgroundPath("btn_main_bg")
                .setDialogHeight(470)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setStatusBarHidden(false)
                .setLogoImgPath("ic_launcher")
                .setLogoOffsetY(0)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setSloganOffsetY(110)
                .setNumFieldOffsetY(130)
                .setLogBtnOffsetY(210)
                .setSwitchOffsetY(280)
                .setLogoScaleType(ImageView.ScaleType.FIT_CENTER)
                .setStatusBarColor(Color.TRANSPARENT)
                .setSwitchAccText(toResString(R.string.app_login_sign_up))
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setAppPrivacyOne(
                    toResString(R.string.app_login_terms_of_service_symbol),
                    "https://vendor.example/terms-service.html"
                )
                .setAppPrivacyTwo(
                    toResString(R.string.app_login_agreement_privacy_symbol),
                    "https://vendor.example/privacy-policy.html"
                )
                .setWebViewStatusBarColor(Color.parseColor("#FFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFF"))
                .setWebNavTextColor(Color.parseColor("#000000"))
                .setWebNavReturnImgDrawable(activity.getDrawable(R.drawable.icon_black_return))
                .setUncheckedImgDrawable(activity.getDrawable(R.drawable.icon_chooseeee))
                .setCheckedImgDrawable(activity.getDrawable(R.drawable.icon_chooseee))
                .setHiddenLoading(true)
                .create()
        )
    }

    /**
     * 请求token
     */
    private fun getLoginToken(context: Activity, timeout: Int) {
        // Every exit of the token listener below dismisses this loading view, including when
        // parsing throws.
        context.showLoadingExt(toResString(R.string.app_common_loading))
        // The SDK keeps the listener, so only a weak reference to the activity is held; if the
        // activity is gone, the dismiss call does nothing.
        val contextRef = WeakReference(context)
        val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val result = UMTokenRet.fromJson(s)
                    loge("友盟获取token成功：" + result.code)
                    // Only code 600000 closes the page and publishes the token; other success
                    // codes leave the page open and only dismiss the loading view.
                    if (result.code == "600000") {
                        mPhoneNumberAuthHelper?.hideLoginLoading()
                        mPhoneNumberAuthHelper?.quitLoginPage()
                        loge("友盟登录成功：" + result.token)
                        // Subscribers to "one_key_verify_token" receive the raw token string to
                        // finish login.
                        LiveEventBus.get("one_key_verify_token", String::class.java).post(result.token)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Placed outside the try so that the loading view goes away even after a parse
                // error.
                contextRef.get()?.dismissLoadingExt()
            }

            override fun onTokenFailed(s: String) {
                try {
                    val result = UMTokenRet.fromJson(s)
                    loge("友盟登录失败：" + result.code)
                    // Codes 700000 and 700001 post no event; any other failure code sends the user
                    // to the phone-number login.
                    if (!(result.code == "700000" || result.code == "700001")) {
                        loge("一键登录异常：其它登录方式")
                        LiveEventBus.get("to_login_phone_number", Unit::class.java).post(Unit)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Failure always closes the page, whatever the code and even if parsing failed.
                mPhoneNumberAuthHelper?.quitLoginPage()
                contextRef.get()?.dismissLoadingExt()
            }
        }
        // Replaces any earlier auth listener, so only the latest token request is reported.
        mPhoneNumberAuthHelper?.setAuthListener(tokenListener)
        // Timeout 800 is passed in by toOneKeyLogin.
        mPhoneNumberAuthHelper?.getLoginToken(context, timeout)
    }

    companion object {
        /**
         * Kept in the companion, so the flag outlives any single instance.
         */
        private var sdkAvailable = false

        // Created once on first use; lazy's default mode takes a lock, so only one is ever made.
        @get:JvmName("instance")
        val instance: UmHelper by lazy { UmHelper() }

        /**
         * Gives Java callers the same lazily created object as the instance property.
         */
        @JvmStatic
        fun getInstance(): UmHelper = instance
    }
}
