/*
 * Decides, each time the screen resumes, whether the launch came from a phone shortcut. If it did,
 * it opens that cloud phone directly. Otherwise it falls through to the privacy-agreement gate and
 * then the main screen. onResume schedules checkPhoneShortcut half a second later, which copies
 * the shortcut extras into the fields. When those extras are complete and the logged-in user
 * matches, it asks StartViewModel to check the phone, and the answer comes back through the
 * connectPhoneState observer. Every rejected or failed path ends in checkAgreementAndEnter, which
 * shows the agreement dialogs or, once agreement is recorded, starts analytics and crash
 * reporting, opens the main route and finishes this activity.
 */
package com.dorrora.bbcloud.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.dorrora.bbcloud.R
import com.dorrora.bbcloud.cloudapp.ui.CasCloudPhoneActivity
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.dialog.AgreementDialog
import com.dorrora.bbcloud.common_res.view.dialog.OnceMoreAgreementDialog
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.databinding.LoginActivityStartBinding
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.dorrora.bbcloud.viewmodel.StartViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.bugly.crashreport.CrashReport
import launcher.PhoneCloudLauncher
import me.jessyan.autosize.internal.CancelAdapt

class StartActivity : BaseActivity<StartViewModel, LoginActivityStartBinding>(), CancelAdapt {

    /**
     * Both dialog references are kept so checkAgreementAndEnter can tell whether one is already on
     * screen and avoid stacking a second one.
     */
    private var agreementDialog: AgreementDialog? = null
    private var onceMoreAgreementDialog: OnceMoreAgreementDialog? = null
    
    // 从shortcut传入的参数
    private var shortcutUserId: Int = -1
    /**
     * Like the user id, these keep -1 or an empty string when the intent lacks the extra, and
     * those values mark the shortcut as absent.
     */
    private var shortcutPhoneId: Int = -1
    private var shortcutPhoneName: String = ""
    private var shortcutCloudIp: String = ""
    private var shortcutCloudPort: Int = -1

    /**
     * Created on the main thread, so the posted check runs there; onPause removes it so it never
     * fires while the screen is paused.
     */
    private val shortcutHandler = Handler()
    private val shortcutCheck = Runnable { checkPhoneShortcut() }

    override fun initView(savedInstanceState: Bundle?) {
        // When other activities already sit below this one in the task, a launcher tap that lands
        // here just closes this duplicate start screen and leaves the existing task in front.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent?.action
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
        }
    }

    override fun layoutId(): Int = R.layout.login_activity_start

    override fun createObserver() {
        // 检查投屏状态的结果观察
        mViewModel.connectPhoneState.observe(this) { resultState ->
            parseState(resultState, { data ->
                // 投屏状态检查通过，启动投屏
                val cloud = PhoneCloudEvent(
                    shortcutPhoneId,
                    shortcutPhoneName,
                    shortcutCloudIp,
                    shortcutCloudPort
                )
                
                // 镜像版本 >= 2 时携带连接信息启动，否则使用普通方式启动
                if (data.imageVersion >= 2) {
                    // Newer images get the ConnectPhoneBean passed along; for example,
                    // imageVersion 1 takes the plain launch with only the PhoneCloudEvent.
                    PhoneCloudLauncher.launchWithInfo(this@StartActivity, cloud, data)
                } else {
                    // 使用普通方式启动
                    PhoneCloudLauncher.launch(this@StartActivity, cloud)
                }
                // Finishing here means backing out of the cloud phone does not return to this
                // start screen.
                finish()
            }, { error ->
                ("checkResult:" + error.errorMsg).loge()
                // A failed check does not close the app: after the toast the user still reaches
                // the normal entry path.
                toast(error.errorPrompt)
                // 投屏状态检查失败，启动正常的主界面
                checkAgreementAndEnter()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // 互联网延迟检查
        PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)
        userInfoHelper.clearNoticeData()

        // Removing first keeps at most one pending check, however often the screen resumes.
        shortcutHandler.removeCallbacks(shortcutCheck)
        shortcutHandler.postDelayed(shortcutCheck, 500)
    }

    override fun onPause() {
        shortcutHandler.removeCallbacks(shortcutCheck)
        super.onPause()
    }


    private fun checkPhoneShortcut() {
        // 检查是否从shortcut启动
        shortcutUserId = intent.getIntExtra("userId", -1)
        shortcutPhoneId = intent.getIntExtra("phoneId", -1)
        shortcutPhoneName = intent.getStringExtra("phoneName").orEmpty()
        shortcutCloudIp = intent.getStringExtra("cloudIp").orEmpty()
        shortcutCloudPort = intent.getIntExtra("cloudPort", -1)
        
        "checkPhoneShortcut:${shortcutPhoneName}${shortcutCloudIp}${shortcutPhoneId}${shortcutCloudPort}".loge()
        
        // All four values must be present; for example, phoneId 0 with port 0 passes, while a
        // missing phoneId (-1) sends the launch down the normal path.
        if (shortcutPhoneId >= 0 && shortcutCloudPort >= 0 && 
            shortcutPhoneName.isNotEmpty() && shortcutCloudIp.isNotEmpty()) {
            // 检查登录状态
            if (!userInfoHelper.isLoggedIn()) {
                // 未登录，弹出登录提示
                toast(getString(com.dorrora.bbcloud.common_sdk.R.string.app_after_logging_in_use_shortcut))
                // Not logged in, so the shortcut is ignored and normal entry continues.
                checkAgreementAndEnter()
            } else if (userInfoHelper.getUserId2() != shortcutUserId) {
                // 登录账号与创建shortcut时不一致，不进入投屏
                val toastMessage = getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_not_match_user)
                toast(toastMessage)
                // The shortcut belongs to another account, so normal entry continues instead of
                // connecting.
                checkAgreementAndEnter()
            } else {
                // 已登录且账号一致，检查投屏状态
                mViewModel.checkPhoneEnabled(shortcutPhoneId)
            }
        } else {
            // 正常启动，检查隐私协议
            checkAgreementAndEnter()
        }
    }
    
    /*显示再次确认协议弹窗*/
    private fun showOnceMoreAgreement() {
        onceMoreAgreementDialog = OnceMoreAgreementDialog(this,
            object : OnceMoreAgreementDialog.AgreementClickListener {
                override fun close() {
                    finish()
                }

                override fun toSure() {
                    // Agreement is recorded first so later starts skip both dialogs and take the
                    // direct path below.
                    userInfoHelper.setAgreementState()
                    //友盟初始化
                    UmHelper.getInstance().umInit()
                    navigation("/app/activity/main")
                    ActivityUtils.finishActivity(CasCloudPhoneActivity::class.java)
                    CrashReport.initCrashReport(this@StartActivity.getApplication(), "YOUR_BUGLY_APP_ID", false);
                    finish()
                }
            })
        onceMoreAgreementDialog?.show()
    }

    private fun checkAgreementAndEnter() {
        val isAgreed = userInfoHelper.isAgreementAccepted()
        if (!isAgreed) {
            // This method can run again on a later resume while a dialog is still up, so a new one
            // is created only when neither dialog is showing.
            if (!(agreementDialog?.isShowing ?: false) && !(onceMoreAgreementDialog?.isShowing
                    ?: false)
            ) {
                //显示隐私政策提示
                agreementDialog = AgreementDialog(this, object : AgreementDialog.AgreementClickListener {
                    // Declining does not exit; only closing the second confirmation dialog
                    // finishes the activity.
                    override fun close() {
                        //再次确认政策
                        showOnceMoreAgreement()
                    }

                    override fun toSure() {
                        userInfoHelper.setAgreementState()
                        //友盟初始化
                        UmHelper.getInstance().umInit()
                        navigation("/app/activity/main")
                        ActivityUtils.finishActivity(CasCloudPhoneActivity::class.java)
                        CrashReport.initCrashReport(this@StartActivity.getApplication(), "YOUR_BUGLY_APP_ID", false);
                        finish()
                    }
                })
                agreementDialog?.show()
            }
            // Nothing else happens until the user accepts, and accepting runs the same steps as
            // the already-agreed path below.
            return
        }
        //友盟初始化
        UmHelper.getInstance().umInit()
        navigation("/app/activity/main")
        ActivityUtils.finishActivity(CasCloudPhoneActivity::class.java)
        CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false);
        finish()
    }

}
