/*
 * MainActivity hosts the home, welfare and mine tab fragments and drives everything else through
 * MainViewModel LiveData and LiveEventBus events: login navigation, update checks, platform
 * notices, expiry banners, drawers and cloud phone launches. initView builds the tab indicator,
 * adds every fragment hidden, registers double-press exit and selects tab 0. While the activity is
 * started, a coroutine asks for update info, waits a delay from NumberUtils.getRandomNumber(50000,
 * 80000) ms, and repeats. Each successful update result runs a fixed chain: the update dialog or
 * continueAfterUpdateCheck, then the platform notice, then dispatchPendingResponses. That last
 * step shows the expiry responses cached on the view model by the phone_expire_banner and
 * phone_expire_dialog events.
 */
package com.dorrora.bbcloud.ui

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IntRange
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.R
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.dialog.PlatNoticeDialog
import com.dorrora.bbcloud.common_res.view.dialog.UpAppDialog
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.bean.PlatNoticeInfo
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.ext.getMmkvBoolean
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setMmkvData
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDark
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentLight
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfoHelper
import com.dorrora.bbcloud.common_sdk.util.NumberUtils
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.common_sdk.util.UpdateUtils
import com.dorrora.bbcloud.common_sdk.view.FlikerProgressBar
import com.dorrora.bbcloud.databinding.ActivityMainBinding
import com.dorrora.bbcloud.module_integral.ui.fragment.IntegralFragment
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_login.ui.LoginActivity
import com.dorrora.bbcloud.module_mine.ui.fragment.MineFragment
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.dorrora.bbcloud.module_shop.ui.fragment.HomeFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import adapter.TabNavigatorAdapter
import launcher.PhoneCloudLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@StatusBar
@Route(path = "/app/activity/main")
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Set on the first token_invalid event and cleared in every onResume, so a burst of
     * invalid-token events before the next resume logs the user out only once.
     */
    private var tokenInvalidHandled = false  // 添加标志位防止重复处理

    private lateinit var fragmentContainerHelper: FragmentContainerHelper
    /**
     * Built once per activity instance, and the list order defines the tab indexes: 0 is home, 1
     * is integral and 2 is mine. initFragments, switchFragment and the tab adapter all share these
     * same fragment instances.
     */
    private val fragments by lazy {
        mutableListOf<Pair<String, Fragment>>().apply {
            add(com.dorrora.bbcloud.common_sdk.R.string.app_tab_home.toResString() to HomeFragment())
            add(com.dorrora.bbcloud.common_sdk.R.string.app_tab_weal.toResString() to IntegralFragment())
            add(com.dorrora.bbcloud.common_sdk.R.string.app_tab_mine.toResString() to MineFragment())
        }
    }
    private var currentFragment: Fragment? = null
    private var currentTabIndex = 0
    /**
     * The index is used directly on fragments, so it must be below the list size. The fragment
     * transaction runs only when the target differs from currentFragment, but the indicator and
     * the status bar are updated on every call.
     */
    private fun switchFragment(@IntRange(from = 0, to = 4) index: Int) {
        if (fragments.isEmpty()) return
        currentTabIndex = index
        if (fragments[index].second != currentFragment) {
            supportFragmentManager.beginTransaction().apply {
                currentFragment?.let {
                    hide(it)
                    // Capping hidden fragments at STARTED pauses them, so only the visible
                    // fragment reaches RESUMED. A fragment's onResume therefore means that it is
                    // on screen.
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
                currentFragment = fragments[index].second
                show(currentFragment!!)
                setMaxLifecycle(currentFragment!!, Lifecycle.State.RESUMED)
            }.commitAllowingStateLoss()
        }
        // Needed even when the tab was not tapped, for example when refresh_phone_cloud_list calls
        // switchFragment(0), so that the indicator selection matches the shown fragment.
        fragmentContainerHelper.handlePageSelected(index)
        "switchFragment:$index".logi()
        // Tab 0 uses the dark transparent status bar and tabs 1 and 2 use the light one. Any other
        // index leaves the status bar unchanged.
        when (index) {
            0 -> {
                statusBarTransparentDark()
            }

            1 -> {
                statusBarTransparentLight()
            }

            2 -> {
                statusBarTransparentLight()
            }

        }
    }

    private var permissionCallback: OnPermissionCallback? = null


    /**
     * The first press, or any press more than 2000 ms after the last recorded one, shows a toast
     * and records the time. A press within 2000 ms exits. Example: a press at t=10000 shows the
     * toast, a press at 11500 (1500 ms later) exits, and a press at 12500 would toast again.
     * Because lastBackPressTime starts at 0, the very first press always toasts.
     */
    private fun registerBackCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    toast(getString(com.dorrora.bbcloud.common_sdk.R.string.app_again_to_exit))
                    lastBackPressTime = System.currentTimeMillis()
                } else
                    AppUtils.exitApp()
            }
        }
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }


    /**
     * Must run before switchFragment and initFragments. fragmentContainerHelper is lateinit and is
     * used in switchFragment, and initFragments calls notifyDataSetChanged on the navigator set
     * here. The adapter reads tab titles from fragments and routes every tab click to
     * switchFragment.
     */
    private fun initMagicIndicator() {
        fragmentContainerHelper = FragmentContainerHelper(mDatabind.magicIndicator) //初始化。
        val commonNavigator = CommonNavigator(appContext)
        commonNavigator.adapter = TabNavigatorAdapter(
            this@MainActivity.fragments
        ) { index ->
            switchFragment(index)
        }
        commonNavigator.isAdjustMode = true
        mDatabind.magicIndicator.navigator = commonNavigator
    }

    /**
     * Every fragment is added to the container up front, and switching later only toggles
     * hide/show and the max lifecycle. From initView, currentFragment is still null, so all three
     * are added hidden and capped at STARTED until switchFragment(0) shows the first.
     */
    private fun initFragments() {
        // Removes any fragments the FragmentManager already holds, such as ones restored after
        // recreation, so the adds below do not duplicate them. That commit is queued before this
        // transaction's commit, so the removals run first.
        clearFragmentContainer(R.id.id_container)
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach {
            transaction.add(R.id.id_container, it.second)
            currentFragment?.let { fragment ->
                if (fragment.equals(it)) {
                    transaction.setMaxLifecycle(it.second, Lifecycle.State.RESUMED)
                } else {
                    transaction.hide(it.second)
                    transaction.setMaxLifecycle(it.second, Lifecycle.State.STARTED)
                }
            } ?: run {
                transaction.hide(it.second)
                transaction.setMaxLifecycle(it.second, Lifecycle.State.STARTED)
            }
        }
        transaction.commitAllowingStateLoss()
        // Rebuilds the tab views from the adapter, which reads the fragments list.
        mDatabind.magicIndicator.navigator.notifyDataSetChanged()
    }

    /**
     * loginType comes from vpCount in the userInfo result or from the login_success payload. Any
     * positive value opens the main route. Otherwise, users with canFreeTry == 1 go to free trial
     * and all others go to the shop, including when no user info is stored, because the null-safe
     * comparison is false. LoginActivity is finished in every case.
     */
    private fun navigateToHome(loginType: Int) {
        if (loginType > 0) {
            navigation("/app/activity/main")
        } else {
            var user = userInfoHelper.getUserInfo()
            if (user?.canFreeTry == 1)
                navigation("/shop/activity/freeTrial")
            else
                navigation("/shop/activity/shop")
        }
        ActivityUtils.finishActivity(LoginActivity::class.java)
    }

    /**
     * Removes every fragment known to supportFragmentManager, not just those inside
     * containerViewId, and also clears the container's child views.
     */
    private fun clearFragmentContainer(containerViewId: Int) {
        val fragmentContainer = findViewById<FragmentContainerView>(containerViewId)
        fragmentContainer.removeAllViews()
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references to listeners, dialogs and popups and cancels the update polling
        // job, so nothing started by this activity keeps running after it is destroyed.
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        permissionCallback = null
        backPressedCallback = null
        upAppPopup = null
        upAppDialog = null
        upAppClickListener = null
        stopCheckUpApp()
    }

    /**
     * Runs on every return to the screen. If UM verification is still needed it is initialised.
     * Otherwise the welfare task is fetched, and its result updates the stored member level in the
     * welfareResult observer.
     */
    override fun onResume() {
        super.onResume()
        tokenInvalidHandled = false
        if (userInfoHelper.needUmVerify())
            UmHelper.getInstance().umVerifyInit()
        else
            mViewModel.getWelfareTask()
    }

    override fun layoutId() = R.layout.activity_main

    //平台公告弹窗
    private var platNoticeDialog: PlatNoticeDialog? = null
    /**
     * Non-null only while a notice dialog is pending. Both of its callbacks clear it together with
     * platNoticeDialog, which lets a later notice be shown.
     */
    private var platNoticeClickListener: PlatNoticeDialog.PlatNoticeClickListener? = null

    /**
     * Holds the latest INTO_CLOUD_APP event. The connectPhoneResult observer reads it when
     * launching, so a newer event replaces the phone being opened.
     */
    private var phoneCloudEvent: PhoneCloudEvent? = null

    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending auto-hide before a
     * new 30 second timer is posted.
     */
    private val hideExpireBannerRunnable = Runnable { hideExpireBanner() }

    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast.
     */
    var lastBackPressTime: Long = 0
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Non-null while the update popup is showing. It blocks showUpAppDialog from stacking a second
     * popup when later poll results arrive. Only the close callback and onDestroy clear it.
     */
    private var upAppPopup: BasePopupView? = null
    private var upAppDialog: UpAppDialog? = null
    private var upAppClickListener: UpAppDialog.UpAppDialogClickListener? = null

    /**
     * started mirrors the onStart/onStop lifecycle events set in createObserver. The polling loop
     * re-checks started after each delay, and stopCheckUpApp cancels the job at once.
     */
    private var checkUpAppJob: Job? = null
    private var started = false

    /**
     * A new job is launched only when none exists or the previous one is no longer active, so
     * repeated calls do not run parallel loops. The first check runs immediately and the delay
     * follows it.
     */
    private fun startCheckUpApp() {
        if (checkUpAppJob == null || checkUpAppJob?.isActive == false) {
            checkUpAppJob = lifecycleScope.launch {
                while (isActive && started) {
                    "startCheckUpApp".logi()
                    val versionName = AppUtils.getAppVersionName()
                    // The result arrives in the upAppResult observer, which starts the update,
                    // notice and pending-response chain.
                    mViewModel.upApp(versionName, AppUtils.getAppVersionCode())
                    delay(NumberUtils.getRandomNumber(50000, 80000))
                }
            }
        }
    }

    private fun stopCheckUpApp() {
        // A cancelled job reports isActive false. Calling stopCheckUpApp followed by
        // startCheckUpApp therefore launches a fresh loop that checks right away.
        checkUpAppJob?.cancel()
    }

    /**
     * A null event is still stored but triggers no check. A non-null event asks the view model
     * whether the phone is enabled, and the answer arrives in connectPhoneResult.
     */
    private fun setPhoneCloudEvent(event: PhoneCloudEvent?) {
        this.phoneCloudEvent = event
        event?.let {
            mViewModel.checkPhoneEnabled(phoneCloudEvent!!.phoneId)
        }
    }

    // 检查是否有挂起的响应需要显示
    private fun checkPendingResponses() {
        // Called at the end of the notice step: after a notice is closed or confirmed, when there
        // is nothing to show, or when the notice request fails.
        dispatchPendingResponses()
    }

    // 用于分发缓存的响应事件
    private fun dispatchPendingResponses() {
        // 显示横幅提示
        if (this.mViewModel.phoneCloudResponse != null) {
            // Each cached response is taken and cleared before it is used, so it is shown at most
            // once even if dispatch runs again.
            val response = this.mViewModel.phoneCloudResponse
            this.mViewModel.phoneCloudResponse = null
            showExpireBanner(response)
        }
        // 发送到期弹窗事件
        if (this.mViewModel.otherCloudResponse != null) {
            val response = this.mViewModel.otherCloudResponse
            this.mViewModel.otherCloudResponse = null
            postPhoneExpireDialog(response)
        }
    }

    //显示临期云机横幅
    private fun showExpireBanner(response: PhoneCloudResponse?) {
        // When the banner is already visible, the new response is dropped rather than queued,
        // because dispatchPendingResponses has already cleared it from the view model.
        if (response == null)
            return
        if (this.mDatabind.expirePhoneLayout.visibility == View.VISIBLE)
            return

        // 设置云机信息显示
        response.let { phoneData ->
            val dayCloseBtn: ImageView = this.mDatabind.expireInfo.closeButton
            // 横幅关闭
            dayCloseBtn.clickNoRepeat {
                hideExpireBanner()
            }
            // 横幅续期
            mDatabind.expireInfo.goRenewal.clickNoRepeat {
                hideExpireBanner()
                if (userInfoHelper.isLoggedIn())
                    navigation("/shop/activity/renewal", "phoneId" to phoneData.id)
                else
                    UmHelper.getInstance().toLogin(this)
            }
            // 横幅内容显示
            mDatabind.expireInfo.expireContent.text = String.format(
                getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_expire_banner_content),
                phoneData.phoneName,
                TimeUtils.getMinutesToDaysHoursMinutes(this, phoneData.remainTime)
            )

            // The banner is made visible before the slide-in starts. A call arriving during the
            // animation therefore hits the visibility check above and returns.
            this.mDatabind.expirePhoneLayout.visibility = View.VISIBLE
            val slideIn =
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    com.dorrora.bbcloud.common_res.R.anim.dialog_bottom_in
                )
            this.mDatabind.expirePhoneLayout.startAnimation(slideIn)
            // 30秒后自动隐藏
            this.mDatabind.expirePhoneLayout.removeCallbacks(hideExpireBannerRunnable)
            // Resets the auto-hide timer so that the banner always gets the full 30_000 ms from
            // its latest showing.
            this.mDatabind.expirePhoneLayout.postDelayed(hideExpireBannerRunnable, 30_000)
            // Records the show time in milliseconds through userInfoHelper.
            userInfoHelper.setPhoneExpireBannerShowTime(com.blankj.utilcode.util.TimeUtils.getNowMills())
        }
    }

    // 隐藏横幅的逻辑
    private fun hideExpireBanner() {
        // The layout becomes GONE only when the slide-out ends. Until then it is still VISIBLE, so
        // a second call during the animation starts the slide-out again.
        if (this.mDatabind.expirePhoneLayout.visibility == View.VISIBLE) {
            val slideOut =
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    com.dorrora.bbcloud.common_res.R.anim.dialog_bottom_out
                )
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@MainActivity.mDatabind.expirePhoneLayout.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            this.mDatabind.expirePhoneLayout.startAnimation(slideOut)
        }
    }

    private fun postPhoneExpireDialog(response: PhoneCloudResponse?) {
        // Hands the response to whichever code observes phone_expire_dialog_show; nothing in this
        // activity observes that key.
        LiveEventBus.get("phone_expire_dialog_show", PhoneCloudResponse::class.java).post(response)
    }

    private fun showPlatNotice(info: PlatNoticeInfo?) {
        // When the notice is missing, lacks a title or content, or has already been shown, the
        // chain moves straight on to the pending responses.
        if (info == null || info.title.isNullOrEmpty() || info.content.isNullOrEmpty()) {
            checkPendingResponses()
            return
        }
        if (userInfoHelper.isNoticeShown(info.id)) {
            checkPendingResponses()
            return
        }
        // If a notice dialog is already open, the call does nothing here. The pending responses
        // then wait for that dialog's close or confirm callback.
        if (platNoticeDialog == null) {
            platNoticeClickListener = object : PlatNoticeDialog.PlatNoticeClickListener {
                override fun close() {
                    platNoticeDialog = null
                    platNoticeClickListener = null
                    checkPendingResponses()
                }

                override fun toSure() {
                    platNoticeDialog = null
                    platNoticeClickListener = null
                    checkPendingResponses()
                }
            }
            platNoticeDialog = PlatNoticeDialog(
                this,
                info.title!!,
                info.content!!,
                platNoticeClickListener!!
            )
            platNoticeDialog?.show()
            // The notice id is marked as shown as soon as the dialog opens, before the user
            // reacts, so isNoticeShown skips it from then on.
            userInfoHelper.setAppPlatNoticeShow(info.id)
        }
    }


    private fun showUpAppDialog(
        description: String,
        mustUpApp: Boolean,
        version: String,
        downloadUrl: String
    ) {
        // close dismisses the popup, records the version as ignored and continues the chain. upAPP
        // only starts the download and leaves the popup open. Back presses and outside touches
        // cannot dismiss it, so the notice and pending-response steps wait until close.
        if (upAppPopup == null) {
            upAppClickListener = object : UpAppDialog.UpAppDialogClickListener {
                override fun close() {
                    upAppPopup?.dismiss()
                    userInfoHelper.setAppIgnoreVersion(version)
                    upAppPopup = null
                    continueAfterUpdateCheck()
                }

                override fun upAPP() {
                    startAppUpdate(downloadUrl)
                }
            }

            upAppDialog = UpAppDialog(
                this,
                getString(com.dorrora.bbcloud.common_sdk.R.string.app_version_update_title),
                description,
                mustUpApp, upAppClickListener!!
            )

            upAppPopup =
                XPopup.Builder(this).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(upAppDialog)
                    .show()
        }
    }

    /**
     * 下载App更新并在弹窗中显示进度。
     */
    private fun startAppUpdate(downloadUrl: String) {
        // Both views are looked up inside the update dialog and are null when no dialog has been
        // built. The safe calls below then skip the UI updates.
        val btnUpApp = upAppDialog?.findViewById<TextView>(com.dorrora.bbcloud.common_res.R.id.btnUpApp)
        val progressBar =
            upAppDialog?.findViewById<FlikerProgressBar>(com.dorrora.bbcloud.common_res.R.id.downProgress)
        // The button is disabled and blanked while preparing. The progress bar appears and the
        // button stays disabled during updates. On success the bar hides and the button offers
        // install. On error a toast shows and the button returns to its update text.
        UpdateUtils.startUpdate(this, downloadUrl, object : UpdateUtils.AppDownLoadListener {
            override fun onDownLoadPrepare(key: String) {
                btnUpApp?.isEnabled = false
                btnUpApp?.text = ""
            }

            override fun onDownLoadSuccess(key: String, path: String) {
                progressBar?.visibility = View.GONE
                btnUpApp?.isEnabled = true
                btnUpApp?.text = com.dorrora.bbcloud.common_sdk.R.string.integral_install.toResString()
            }

            override fun onUpdate(progress: Int) {
                btnUpApp?.isEnabled = false
                progressBar?.visibility = View.VISIBLE
                progressBar?.setProgress(progress)
            }

            override fun onDownLoadError(key: String) {
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_version_update_error.toResString())
                progressBar?.visibility = View.GONE
                btnUpApp?.isEnabled = true
                btnUpApp?.text = com.dorrora.bbcloud.common_sdk.R.string.app_immediate_up_app.toResString()
            }
        })
    }


    override fun createObserver() {
        //获取用户信息接口
        mViewModel.userInfo.observe(this) {
            // On success the user is saved, a sign-up analytics event with the ONE_KEY type is
            // sent, and navigateToHome routes using vpCount. On failure a toast shows the error
            // prompt.
            parseState(it, { data ->
                ("userInfo:" + data.toJson()).loge()
                userInfoHelper.saveUserInfo(data)
                getAnalyticsEventHelper().signUpEvent(
                    LoginType.ONE_KEY.type,
                    userInfoHelper.getUserId2()
                )
                navigateToHome(data.vpCount)
            }, {
                toast(it.errorPrompt)
                ("userInfo:" + it.errorMsg).loge()
            })
        }

        LiveEventBus.get("login_success", Int::class.java).observe(this) {
            navigateToHome(it)
        }

        // Ties the polling loop to visibility: onStart sets started and launches it, and onStop
        // clears started and cancels it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                started = true
                startCheckUpApp()
            }

            override fun onStop(owner: LifecycleOwner) {
                started = false
                stopCheckUpApp()
            }
        })

        LiveEventBus.get("one_key_verify_token", String::class.java).observe(this) {
            // The one-key verify token starts a phone-number login, and its result comes back
            // through the userInfo observer above.
            mViewModel.phoneNumLogin(it)
        }

        LiveEventBus.get("to_login_phone_number", Unit::class.java).observe(this) {
            navigation("/login/activity/main")
        }

        LiveEventBus.get("refresh_phone_cloud_list", Unit::class.java).observe(this) {
            "刷新云手机列表监听".logi()
            // Brings the home tab to the front, including its indicator and status bar styling.
            switchFragment(0)
        }

        LiveEventBus.get("token_invalid", String::class.java).observe(this) {
            if (!tokenInvalidHandled) {
                tokenInvalidHandled = true
                userInfoHelper.clearUserData()
                UmHelper.getInstance().toLogin(this)

                // 关闭除MainActivity和LoginActivity之外的所有Activity
                ActivityUtils.getActivityList().forEach { activity ->
                    val className = activity.componentName.className
                    // Activities are matched by fully qualified class name. Every activity except
                    // MainActivity and LoginActivity is finished after the user data is cleared
                    // and login is requested.
                    if (className != "com.dorrora.bbcloud.ui.MainActivity" &&
                        className != "com.dorrora.bbcloud.module_login.ui.LoginActivity") {
                        ActivityUtils.finishActivity(activity)
                    }
                }

                // Handler() binds to the current thread's looper, which is the main thread here
                // because the observer runs there. The toast appears 500 ms later.
                Handler().postDelayed({
                    toast(
                        getString(
                            com.dorrora.bbcloud.common_sdk.R.string.app_account_abnormal
                        )
                    )
                }, 500)
            }
        }

        LiveEventBus.get("OPEN_LEFT_DRAWERLAYOUT", Int::class.java).observe(this) {
            // Only payload 0 is handled. It sets the left drawer up for group selection, hiding
            // the bulk-operation and monitor layouts, and opens it. Opening in code works even
            // though initView locked the drawer closed against user gestures.
            if (it == 0) {
                mDatabind.leftTitle.setText(com.dorrora.bbcloud.common_sdk.R.string.app_select_group)
                mDatabind.selectGroup.visibility = View.VISIBLE
                mDatabind.bulkOperationLayout.visibility = View.GONE
                mDatabind.monitorLayout.visibility = View.GONE
                mDatabind.drawerLayout.openDrawer(Gravity.LEFT)
            }
        }

        LiveEventBus.get("OPEN_RIGHT_DRAWERLAYOUT", Int::class.java).observe(this) {
            // Opens the right drawer, which initView keeps locked closed against gestures, and
            // toasts the received position.
            mDatabind.drawerLayout.openDrawer(Gravity.RIGHT)
            toast("点击的position " + it)
        }

        LiveEventBus.get("INTO_CLOUD_APP", PhoneCloudEvent::class.java).observe(this) {
            setPhoneCloudEvent(it)
        }

        LiveEventBus.get("phone_expire_banner", PhoneCloudResponse::class.java).observe(this) {
            // The response is cached and polling restarts at once. The fresh update check's chain
            // ends in dispatchPendingResponses, which shows the banner after any update dialog and
            // notice are handled.
            mViewModel.phoneCloudResponse = it
            stopCheckUpApp()
            startCheckUpApp()
        }

        LiveEventBus.get("phone_expire_dialog", PhoneCloudResponse::class.java).observe(this) {
            // Same flow as the banner event, but dispatch posts this cached response to
            // phone_expire_dialog_show instead of showing a banner.
            mViewModel.otherCloudResponse = it
            stopCheckUpApp()
            startCheckUpApp()
        }

        LiveEventBus.get("phone_shortcut", PhoneCloudEvent::class.java).observe(this) { it ->
            PhoneCloudLauncher.openShortcut(this, it)
        }

        mViewModel.connectPhoneResult.observe(this) { it ->
            parseState(it, {
                ("PhoneImageVersion:" + it.imageVersion).logi()
                // Images with version 2 or higher launch through openCloudPhoneV2 with the connect
                // result. Lower versions use openCloudPhone with only the stored event. On
                // failure, a list refresh is posted and the error is toasted.
                if (it.imageVersion >= 2) {
                    PhoneCloudLauncher.openCloudPhoneV2(this, phoneCloudEvent, it)
                } else
                    PhoneCloudLauncher.openCloudPhone(this, phoneCloudEvent)
            }, { it ->
                LiveEventBus.get(
                    "refresh_phone_cloud_list_invalid",
                    Unit::class.java
                ).post(Unit)
                toast(it.errorPrompt)
                ("checkResult:" + it.errorMsg).loge()
            })
        }

        //抽屉栏菜单点击事件监听
        mDatabind.leftTitle.setOnClickListener {
            mDatabind.drawerLayout.closeDrawer(Gravity.LEFT)
        }

        //检查版本更新
        mViewModel.upAppResult.observe(this) {
            // Each successful check runs this chain: update dialog or continueAfterUpdateCheck,
            // then requestPlatNotice, then showPlatNotice, then checkPendingResponses. A cached
            // banner or expiry dialog appears only after the update and notice steps have finished.
            parseState(it, {
                ("UpAppInfo：" + it.toJson()).logi()
                // Dots are stripped for logging, e.g. "2.1.0" becomes 210. The local version
                // name is stripped the same way. Any other non-digit character makes toInt throw.
                // The versions are compared part by part as numbers.
                val version = it.version.replace(".", "").toInt()
                val versionName = AppUtils.getAppVersionName()
                val localVersion = versionName.replace(".", "").toInt()
                ("UpAppInfo-version:$version" + "localVersion:$localVersion").logi()

                // Each successful check deletes any APK left at the fixed download path before
                // deciding whether to offer an update.
                UpdateUtils.deleteApk(
                    this,
                    PathContacts.createFileDir(PathContacts.APK_DOWNLOAD).path + "/bbcloud.apk"
                )

                // The dialog is offered only when compareVersionName returns a positive value and
                // updateAction is not 0. Action 1 shows a must-update dialog unless the user
                // closed one for this exact version before. Any other non-zero action always shows
                // the optional dialog, and every remaining case moves straight on to the notice
                // step.
                if (UpdateUtils.compareVersionName(it.version, versionName) > 0 && it.updateAction != 0) {
                    if (it.updateAction == 1) {
                        //强制更新时判断版本更新记录
                        if (userInfoHelper.getAppIgnoreVersion() != it.version) {
                            showUpAppDialog(
                                it.description,
                                mustUpApp = true,
                                version = it.version,
                                downloadUrl = it.downloadUrl
                            )
                        } else {
                            continueAfterUpdateCheck()
                        }
                    } else {
                        showUpAppDialog(
                            it.description,
                            mustUpApp = false,
                            version = it.version,
                            downloadUrl = it.downloadUrl
                        )
                    }
                } else {
                    continueAfterUpdateCheck()
                }
            }, { it ->
                continueAfterUpdateCheck()
                ("upAppResult:" + it.errorMsg).loge()
            })
        }

        //平台公告信息
        mViewModel.platNoticeResult.observe(this) {
            parseState(it, {
                ("platNoticeResult:" + it).logi()
                // A failed notice request still dispatches the pending responses, so a notice
                // error does not hold back a cached banner or expiry dialog.
                showPlatNotice(it)
            }, { it ->
                checkPendingResponses()
                ("platNoticeResult:" + it.errorMsg).loge()
            })
        }

        //更新用户等级与积分等
        mViewModel.welfareResult.observe(this) {
            parseState(it, {
                // Copies memberLevel into the stored user info, saves it and notifies listeners.
                // Errors are ignored, so the stored level simply stays as it was.
                var data = userInfoHelper.getUserInfo()
                data?.level = it.memberLevel
                userInfoHelper.saveUserInfo(data)
                userInfoHelper.notifyUserInfoChanged()
            }, {
            })
        }
    }

    private fun continueAfterUpdateCheck() {
        "删除成功".logi()
        // The next step of the chain. Its result arrives in platNoticeResult and goes to
        // showPlatNotice.
        mViewModel.requestPlatNotice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppInfoHelper.checkDebug()
        statusBarTransparentDark()

        //初始化 MagicIndicator 与 Fragment
        initMagicIndicator()
        // Runs after initMagicIndicator, because it refreshes the navigator that call installs,
        // and before switchFragment(0), which shows the first of the hidden fragments added here.
        initFragments()

        //注册返回键监听
        registerBackCallback()

        // 初始化时默认显示第一个
        switchFragment(0)
        // Defaults the push preference to true only when no value has been stored yet, so a user's
        // later choice is kept.
        if (getMmkvBoolean("is_push_open") == null)
            setMmkvData("is_push_open", true)

        // Both drawers are locked closed against swipe gestures. They open only through the
        // OPEN_LEFT_DRAWERLAYOUT and OPEN_RIGHT_DRAWERLAYOUT events, and onDestroy sets the lock
        // mode back to unlocked.
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }

}
