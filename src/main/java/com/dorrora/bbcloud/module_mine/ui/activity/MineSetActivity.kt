/*
 * Settings screen that lets the user change the password, check for an app update, clear the
 * cache, log out, open policy pages and turn push and device sound on or off. initView sets up the
 * title bar, reads the stored switch states and cache size, then wires the click handlers. The
 * update check runs through MineSetViewModel: checkUpdate calls upApp, and createObserver reacts
 * to upAppResult by comparing versions and maybe showing a bottom popup. The popup and the
 * download flow share popupView and upAppDialog. The switch states persist in MMKV under
 * "is_push_open" and "is_device_sound".
 */
package com.dorrora.bbcloud.module_mine.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.dialog.UpAppDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.getMmkvBoolean
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setMmkvData
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentLightView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.UpdateUtils
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.viewmodel.MineSetViewModel
import com.dorrora.bbcloud.module_shop.R
import com.dorrora.bbcloud.module_shop.databinding.MineActivitySetBinding
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/mine/activity/set")
class MineSetActivity : BaseActivity<MineSetViewModel, MineActivitySetBinding>() {

    /**
     * While this is non-null, showUpAppDialog returns early, so only one update popup is shown at
     * a time; only the dialog's close callback sets it back to null.
     */
    private var popupView: BasePopupView? = null
    /**
     * Kept so onUpdateConfirmed can find the install button inside the dialog.
     */
    private var upAppDialog: UpAppDialog? = null

    inner class ProxyClick {

        //修改密码
        fun changePassword() {
            // Passes the stored user's email, or null when no user info is stored.
            navigation(
                "/login/activity/change_password_confirm_email",
                Pair("email", getUserInfoHelper().getUserInfo()?.email)
            )
        }

        //检测升级
        fun checkUpdate() {
            // Sends the installed version name and code; the answer arrives through upAppResult,
            // handled in createObserver.
            mViewModel.upApp(AppUtils.getAppVersionName(), AppUtils.getAppVersionCode())
        }

        fun clearCache() {
            // The message shows cacheString, which cacheSize() fills during initSettingState; the
            // cache is cleared only when the dialog closes with a confirm (it == true).
            showMessageDialog(
                content = toResString(
                    com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_confirm_cache,
                    mViewModel.cacheString.get()
                ),
                title = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_clear_cache),
                closeCallBack = {
                    if (it) {
                        mViewModel.onCacheClear()
                    }
                }
            )
        }

        fun exitLogin() {
            showMessageDialog(
                content = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_exit_login_account),
                title = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_exit),
                closeCallBack = {
                    if (it) {
                        // Remove the current user from the saved login history
                        val history = getUserInfoHelper().getUserHistory()
                        // Stays -1 when the current user is absent from the history.
                        var index = -1
                        // Current user info is read again for each entry; if several entries
                        // match, the last matching index wins and only that one entry is removed.
                        history?.userList?.forEachIndexed { i, user ->
                            val current = getUserInfoHelper().getUserInfo()
                            if (current != null && user.userId == current.userId) {
                                index = i
                            }
                        }
                        // History is saved only when an entry was removed; otherwise it is left
                        // untouched.
                        if (index >= 0) {
                            history?.userList?.removeAt(index)
                            getUserInfoHelper().saveUserHistory(history)
                        }
                        // Runs whether or not the history held the user, so logout always clears
                        // the stored info and closes this screen.
                        getUserInfoHelper().clearUserInfo()
                        getAnalyticsEventHelper().quantityAnalytics("set_logout_execute")
                        finish()
                    }
                }
            )
        }

        /**
         * Opens the in-app web activity with a localized title and the page URL.
         */
        fun openPrivacyPolicy() {
            navigation(
                "/web/activity/main",
                Pair("title", toResString(com.dorrora.bbcloud.common_sdk.R.string.app_login_agreement_privacy)),
                Pair("url", "https://app.example/privacy-policy.html")
            )
        }

        fun openTermsOfService() {
            navigation(
                "/web/activity/main",
                Pair("title", toResString(com.dorrora.bbcloud.common_sdk.R.string.app_login_terms_of_service)),
                Pair("url", "https://app.example/terms-service.html")
            )
        }


    }

    /**
     * Each call builds a new TitleBar, so the two calls in initTitleBar work on separate
     * instances.
     */
    private fun createTitleBar() = TitleBar(this)

    /**
     * 更新获取设置状态
     */
    private fun initSettingState() {
        mDatabind.setVm(mViewModel)
        // Fills cacheString, which the clear-cache dialog later shows.
        mViewModel.cacheSize()

        //设置推送开关
        mDatabind.pushSwitch.isChecked = getMmkvBoolean("is_push_open", true) ?: true

        //设置设备声音开关
        mDatabind.soundSwitch.isChecked = getMmkvBoolean("is_device_sound", true) ?: true

        // 显示版本名称
        mDatabind.tvVersion.text = AppUtils.getAppVersionName()

        // 非邮箱登录隐藏修改密码按钮
        if (getUserInfoHelper().getUserInfo()?.loginType != LoginType.EMAIL.code) {
            // Also reached when there is no stored user info, since the safe call then gives a
            // null loginType for the comparison.
            mDatabind.itemChangePassword.visibility = View.GONE
        } else {
            mDatabind.itemChangePassword.visibility = View.VISIBLE
        }

    }

    private fun initListeners() {

        //点击事件代理
        mDatabind.setClick(ProxyClick())

        mDatabind.pushSwitch.setOnClickListener { onPushClick(it) }

        //展示进行备案
        mDatabind.record.clickNoRepeat {
            // Opens the web activity with an empty title.
            navigation(
                "/web/activity/main",
                Pair("title", ""),
                Pair("url", "https://beian.miit.gov.cn")
            )
        }

        // Both toggles follow one rule: turning a switch off asks for confirmation and changes
        // nothing unless confirmed, while turning it on applies at once.
        mDatabind.pushSwitch.setClickListener { onPushSwitchToggle(it) }
        mDatabind.soundSwitch.setClickListener { onSoundSwitchToggle(it) }
    }

    private fun onPushClick(view: View) {
    }

    private fun onPushSwitchToggle(view: View) {
        if (mDatabind.pushSwitch.isChecked){
            showMessageDialog(
                content = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_close_push_close_tip),
                closeCallBack = {
                    if (it) {
                        mDatabind.pushSwitch.isChecked = false
                        // Written under the same key initSettingState reads, so the choice
                        // survives reopening the screen.
                        setMmkvData("is_push_open", false)
                        getAnalyticsEventHelper().eventAnalytics(
                            "set_message_push_execute", "status", "关闭"
                        )
                    }
                }
            )
        }else{
            // Turning push on needs no dialog; the state, the stored flag and the analytics event
            // change together.
            mDatabind.pushSwitch.isChecked = true
            setMmkvData("is_push_open", true)
            getAnalyticsEventHelper().eventAnalytics(
                "set_message_push_execute", "status", "开启"
            )
        }

    }

    private fun onSoundSwitchToggle(view: View) {
        if (mDatabind.soundSwitch.isChecked){
            showMessageDialog(
                content = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_close_cloud_phone_voice_close_tip),
                closeCallBack = {
                    if (it) {
                        mDatabind.soundSwitch.isChecked = false
                        setMmkvData("is_device_sound", false)
                    }
                }
            )
        }else{
            // Sound has no analytics event, unlike push.
            mDatabind.soundSwitch.isChecked = true
            setMmkvData("is_device_sound", true)
        }
    }

    private fun initTitleBar() {
        statusBarTransparentLightView(this, createTitleBar().titleBarView)
        createTitleBar().setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting))
    }

    private fun showUpAppDialog(des: String?, need: Boolean, downloadUrl: String) {
        // A null or empty description becomes an empty string.
        val description = if (des.isNullOrEmpty()) {
            ""
        } else {
            des
        }
        // Checked after the description is built; a second result while a popup is still open is
        // dropped.
        if (popupView != null) return
        upAppDialog = UpAppDialog(
            this, toResString(com.dorrora.bbcloud.common_sdk.R.string.app_version_update_title),
            description, need,
            object : UpAppDialog.UpAppDialogClickListener {
                override fun close() {
                    popupView?.dismiss()
                    popupView = null
                }

                // The download URL is captured from this call, so a confirm always downloads the
                // URL from the result that opened the dialog.
                override fun upAPP() {
                    onUpdateConfirmed(downloadUrl)
                }
            })
        // Back press and outside touches are disabled, so the popup leaves only through the
        // dialog's close callback, which also clears popupView.
        popupView = XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(upAppDialog).show()
    }

    /**
     * 下载更新并安装，同主页的更新：下载期间按钮不可点，完成后由 UpdateUtils 交给系统安装。
     */
    private fun onUpdateConfirmed(downloadUrl: String) {
        // Null when no dialog exists or the button id is not in it; every later update of the
        // button is then skipped through the safe calls.
        val btnUpApp = upAppDialog?.findViewById<TextView>(com.dorrora.bbcloud.common_res.R.id.btnUpApp)
        UpdateUtils.startUpdate(this, downloadUrl, object : UpdateUtils.AppDownLoadListener {
            override fun onDownLoadPrepare(key: String) {
                // The button stays disabled for the whole download, so a second tap cannot start
                // another one.
                btnUpApp?.isEnabled = false
            }

            // Progress is ignored; the button shows no percentage.
            override fun onUpdate(progress: Int) {
            }

            override fun onDownLoadSuccess(key: String, path: String) {
                btnUpApp?.isEnabled = true
                // After success the button is enabled again and shows the install label.
                btnUpApp?.text = com.dorrora.bbcloud.common_sdk.R.string.integral_install.toResString()
            }

            override fun onDownLoadError(message: String) {
                // On failure the user sees a toast and the button is enabled again, so the
                // download can be retried.
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_version_update_error.toResString())
                btnUpApp?.isEnabled = true
            }
        })
    }

    //UI事件监听
    override fun createObserver() {
        // parseState splits each result into the success lambda and the error lambda.
        mViewModel.upAppResult.observe(this) {
            parseState(it, {
                "UpAppInfo：${it.toJson()}".logi()

                // The versions are compared part by part as numbers, so "1.10.0" is newer than
                // "1.9.0"; a version holding anything but digits and dots throws here.
                val version = it.version
                val localVersion = AppUtils.getAppVersionName()

                "UpAppInfo-version:${version}localVersion:$localVersion".logi()
                if (UpdateUtils.compareVersionName(version, localVersion) > 0) {
                    // updateAction 0 or 1 passes need = true; any other value, such as 2, passes
                    // false.
                    if (it.updateAction == 0 || it.updateAction == 1) {
                        showUpAppDialog(it.description, true, it.downloadUrl)
                    } else {
                        showUpAppDialog(it.description, false, it.downloadUrl)
                    }
                } else {
                    // An equal or older server version only shows a toast.
                    toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_check_app_version_tip))
                }
            }, {
                // Shows the error message to the user and also logs it.
                toast(it.errorMsg)
                ("upAppResult:" + it.errorMsg).loge()
            })
        }
    }

    /**
     * Order matters: initSettingState binds the ViewModel and starts cacheSize before
     * initListeners attaches the click proxy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //设置标题
        initTitleBar()
        //更新获取设置状态
        initSettingState()
        //注册监听事件
        initListeners()
    }

    /**
     * The layout comes from the module_shop R class imported above.
     */
    override fun layoutId(): Int = R.layout.mine_activity_set


}
