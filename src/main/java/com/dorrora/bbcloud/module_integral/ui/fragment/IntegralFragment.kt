/*
 * Drives the welfare screen. onResume calls updateLoginState, which shows either the login entry
 * or the welfare sections, and when logged in asks the view model for welfare, ad-task and
 * game-task data. createObserver wires each view-model result state through observeState to a
 * success handler and an error handler; several handlers are built with this fragment. The public
 * methods here expose UI updates and task actions to other code. Shared state lives in the view
 * model (welfare, task lists, downloadingPackages), plus the popup and rewardRequested fields
 * here.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_res.ext.showEditDialog
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.download.OnDownLoadListener
import com.dorrora.bbcloud.common_sdk.ext.download.getDownLoadInstance
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.network.AppException
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean
import com.dorrora.bbcloud.module_integral.data.enum_.AdTaskProgressType
import com.dorrora.bbcloud.module_integral.data.enum_.AdTaskType
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskProgressType
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskType
import com.dorrora.bbcloud.module_integral.databinding.FragmentIntegralBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.AdTaskAdapter
import com.dorrora.bbcloud.module_integral.ui.adapter.GameTaskAdapter
import com.dorrora.bbcloud.module_integral.ui.dialog.IntegralCurrencyRuleDialog
import com.dorrora.bbcloud.module_integral.ui.dialog.IntegralGameRuleDialog
import com.dorrora.bbcloud.module_integral.ui.dialog.PlusDialog
import com.dorrora.bbcloud.module_integral.ui.dialog.PlusEnabledDialog
import com.dorrora.bbcloud.module_integral.ui.dialog.RewardDialog
import com.dorrora.bbcloud.module_integral.viewmodel.IntegralViewModel
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import standin.ad.RewardedAd

/**
 * 福利页：代币与兑换分钟、每日签到、广告任务、游戏任务与 Plus 会员；未登录时只显示登录入口。
 */
class IntegralFragment : BaseFragment<IntegralViewModel, FragmentIntegralBinding>() {

    /**
     * Shows mViewModel.singList until updateWelfareUi has a non-empty recentSign list to show
     * instead.
     */
    private val singAdapter = SING_ADAPTER_FACTORY()

    /**
     * Filled by updateWelfareUi from mViewModel.plusRewardList. Both Plus dialogs in showPlus
     * share this one adapter.
     */
    private val plusAdapter = PlusRewardAdapterProvider()

    /**
     * The listener refers to adTaskAdapter itself, which is fine because onFinish can only run
     * after the field is assigned. Reloading the tasks lets the server decide the next state once
     * the cooldown ends.
     */
    private val adTaskAdapter: AdTaskAdapter = AdTaskAdapter(object : AdTaskAdapter.AdTaskFinishListener {
        // 冷却结束：重新加载广告任务
        override fun onFinish() {
            adTaskAdapter.clearCountDown()
            mViewModel.getAdTask()
        }
    })

    private val gameTaskAdapter = GameTaskAdapter()

    /** Set while a game task reward is being claimed; the next game task list clears it. */
    var rewardRequested = false

    /**
     * Holds the last popup opened by showPopup so that the dialogs' close listeners can dismiss
     * it. dismissPopup resets it to null.
     */
    private var popup: BasePopupView? = null

    override fun layoutId(): Int = com.dorrora.bbcloud.module_integral.R.layout.fragment_integral

    /**
     * The child-click view ids are registered before each list's click listener. Only taps on the
     * adTaskBtn and toInstall views reach those listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.singList.adapter = singAdapter
        singAdapter.setList(mViewModel.singList)
        adTaskAdapter.addChildClickViewIds(com.dorrora.bbcloud.module_integral.R.id.adTaskBtn)
        adTaskAdapter.setNbOnItemChildClickListener(onClick = AdTaskItemChildClick(this))
        mDatabind.adTaskList.adapter = adTaskAdapter
        gameTaskAdapter.addChildClickViewIds(com.dorrora.bbcloud.module_integral.R.id.toInstall)
        gameTaskAdapter.setNbOnItemChildClickListener(onClick = GameTaskItemClickListener(this))
        mDatabind.gameTaskList.adapter = gameTaskAdapter
        mDatabind.gameTaskTips.text = getString(R.string.integral_game_reward_condition_prompt)

        mDatabind.toLogin.clickNoRepeat { UmHelper.getInstance().toLogin(mActivity) }
        mDatabind.toCheckIn.clickNoRepeat { mViewModel.toSignIn() }
        mDatabind.clExchange.clickNoRepeat { navigation("/integral/activity/inviteExchange") }
        mDatabind.integralHistory.clickNoRepeat { navigation("/integral/activity/rewardRecord") }
        mDatabind.integralShare.clickNoRepeat { navigation("/integral/activity/invite") }
        mDatabind.icPlus.clickNoRepeat { showPlus() }
        mDatabind.doubt.clickNoRepeat {
            // Builds one rule text from four string resources joined by newlines: sign, ad, game
            // task, then exchange.
            val rule = listOf(
                R.string.integral_daily_sign_rule, R.string.integral_daily_ad_rule,
                R.string.integral_game_task_rule, R.string.integral_daily_exchange_rule
            ).joinToString("\n") { getString(it) }
            showPopup(IntegralCurrencyRuleDialog(mActivity, rule, object : IntegralCurrencyRuleDialog.CloseListener {
                override fun close() = dismissPopup()
            }))
        }
        mDatabind.gameDoubt.clickNoRepeat {
            showPopup(IntegralGameRuleDialog(mActivity, object : IntegralGameRuleDialog.CloseListener {
                override fun close() = dismissPopup()
            }))
        }
    }

    /**
     * Each view-model state gets one success handler and one error handler. Handlers that take
     * this can act on the fragment; the others are used as they are.
     */
    override fun createObserver() {
        observeState(mViewModel.welfareTaskState, WelfareChanged(this), WelfareError)
        observeState(mViewModel.signInState, SignInRewardReceived(this), SignInRewardError)
        observeState(mViewModel.adTaskState, AdTaskListLoaded(this), AdTaskListError)
        observeState(mViewModel.gameTaskState, GameTaskListLoaded(this), GameTaskListError(this))
        observeState(mViewModel.inviteCodeState, InviteRewardReceived(this), InviteRewardError)
        observeState(mViewModel.obtainState, ObtainRewardReceived(this), ObtainRewardError)
        observeState(mViewModel.rewardState, AdRewardReceived(this), AdRewardError)
        observeState(mViewModel.appTaskObtainState, TaskObtainRewardReceived(this), TaskObtainRewardError)
        observeState(mViewModel.appTaskRunState, AppTaskRunSucceeded(this), AppTaskRunError)
    }

    /**
     * Unwraps each ResultState with parseState and sends it to onSuccess or onError. The lifecycle
     * owner is the fragment, so observers are removed when it is destroyed.
     */
    private fun <T> observeState(
        state: LiveData<ResultState<T>>,
        onSuccess: (T) -> Unit,
        onError: (AppException) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        state.observe(this, FunctionObserver { parseState(it as ResultState<T>, onSuccess, onError) })
    }

    /**
     * Runs on every resume, so a login or logout done on another screen shows up here, and the
     * data is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        updateLoginState()
    }

    override fun onDestroyView() {
        // Stops the ad-task countdown before the view goes away, so its finish callback does not
        // reload tasks for a destroyed view.
        adTaskAdapter.countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * 登录后显示福利内容并重新加载代币、广告任务和游戏任务；未登录显示登录入口。
     */
    fun updateLoginState() {
        val loggedIn = userInfoHelper.isLogin()
        mDatabind.emptyLayout.visibility = if (loggedIn) View.GONE else View.VISIBLE
        val content = if (loggedIn) View.VISIBLE else View.GONE
        mDatabind.singLayout.visibility = content
        mDatabind.adTaskLayout.visibility = content
        mDatabind.gameTaskLayout.visibility = content
        if (loggedIn) {
            mViewModel.getWelfareTask()
            mViewModel.getAdTask()
            mViewModel.getGameTask()
        } else {
            // Clearing welfare makes showPlus send the user to login, and makes updateWelfareUi a
            // no-op until new data arrives.
            mViewModel.welfare = null
            mDatabind.currency.text = "0"
            mDatabind.currencyMinutes.text = "0"
            mDatabind.plusTip.text = getString(R.string.integral_become_plus_tip)
        }
    }

    /**
     * 显示 mViewModel.welfare：代币、兑换分钟、连续签到与最近 7 天、今日签到状态、Plus 状态。
     */
    fun updateWelfareUi() {
        // Does nothing when no welfare data is loaded yet.
        val welfare = mViewModel.welfare ?: return
        mDatabind.currency.text = welfare.coin.toString()
        // The minute count is followed by a localized suffix. For example, exchangeTime 30 shows
        // as "30" plus the minutes string.
        mDatabind.currencyMinutes.text =
            welfare.exchangeTime.toString() + getString(R.string.integral_exchange_minutes)
        mDatabind.singCoiledDay.text = welfare.continueSign.toString()
        mViewModel.recentSigns = welfare.recentSign
        // Falls back to the placeholder singList when the server sends no recent signs.
        singAdapter.setList(if (welfare.recentSign.isEmpty()) mViewModel.singList else mViewModel.recentSigns)
        // Only todaySign == 1 counts as signed. Any other value keeps the check-in button enabled.
        val signed = welfare.todaySign == 1
        mDatabind.toCheckIn.isEnabled = !signed
        mDatabind.toCheckIn.text =
            getString(if (signed) R.string.integral_signed_today else R.string.integral_to_check_in)
        mDatabind.toCheckIn.setBackgroundResource(
            if (signed) com.dorrora.bbcloud.common_res.R.drawable.btn_main_empty_bg
            else com.dorrora.bbcloud.common_res.R.drawable.btn_main_bg
        )
        // Any positive memberLevel counts as Plus. The shimmer runs only for non-members.
        val plus = welfare.memberLevel > 0
        mDatabind.plusTip.text =
            getString(if (plus) R.string.integral_yes_plus_tip else R.string.integral_become_plus_tip)
        if (plus) mDatabind.icPlusShimmer.stopShimmer() else mDatabind.icPlusShimmer.startShimmer()
        // plusRewardList needs at least three entries: index 0 holds the sign reward, 1 the ad
        // reward and 2 the app reward.
        mViewModel.plusRewardList[0].reward = welfare.memberBenefit.signReward
        mViewModel.plusRewardList[1].reward = welfare.memberBenefit.adReward
        mViewModel.plusRewardList[2].reward = welfare.memberBenefit.appReward
        plusAdapter.setList(mViewModel.plusRewardList)
    }

    /** Plus 会员看加成，非会员看加成及成为会员的条件（购买套餐）。 */
    private fun showPlus() {
        // With no welfare data (logged out), this opens login instead of a dialog.
        val welfare = mViewModel.welfare ?: return UmHelper.getInstance().toLogin(mActivity)
        if (welfare.memberLevel > 0) {
            showPopup(PlusDialog(mActivity, plusAdapter, object : PlusDialog.CloseListener {
                override fun close() = dismissPopup()
            }))
        } else {
            // Non-members see the coin cost. Buy closes the popup before leaving for the shop.
            showPopup(PlusEnabledDialog(mActivity, welfare.memberBenefit.costCoin, plusAdapter,
                object : PlusEnabledDialog.PlusEnabledListener {
                    override fun close() = dismissPopup()

                    override fun buy() {
                        dismissPopup()
                        navigation("/shop/activity/shop")
                    }
                }))
        }
    }

    private fun showPopup(view: BasePopupView) {
        // Replaces the tracked popup with the new one.
        popup = XPopup.Builder(mActivity).asCustom(view).show()
    }

    private fun dismissPopup() {
        popup?.dismiss()
        popup = null
    }

    fun showCoinReward(success: String, number: String) {
        // This dialog is shown directly and is not tracked in popup, so dismissPopup does not
        // close it.
        RewardDialog(mActivity, success, number).show()
    }

    fun adTaskAdapter(): AdTaskAdapter = adTaskAdapter

    fun gameTaskAdapter(): GameTaskAdapter = gameTaskAdapter

    /**
     * Uses List equality, so [a, b] equals [a, b] when the elements are equal pairwise in order.
     */
    fun isSameList(old: List<*>, new: List<*>): Boolean = old == new

    fun launchAdTaskRefresh(list: ArrayList<AdTaskBean>) {
        // Runs in lifecycleScope, so the refresh is cancelled when the fragment is destroyed.
        lifecycleScope.launch { refreshAdTask(list) }
    }

    fun refreshGameTaskProgress(downTask: String, progress: String, list: ArrayList<GameTaskBean>) {
        lifecycleScope.launch { refreshGameTaskProgressType(list, downTask, progress) }
    }

    /**
     * 未完成的广告任务按任务类型执行：看广告、填邀请码、去邀请、去签到、去购买。
     */
    fun handleAdTaskType(taskType: Int) {
        // Task type codes not listed here do nothing.
        when (taskType) {
            AdTaskType.REWARD_TASK_AD.code -> {
                // Picks the first incomplete ad task of this type. If there is none, no ad is
                // shown.
                val task = mViewModel.shownAdTasks.firstOrNull {
                    it.taskType == taskType && it.progress == AdTaskProgressType.REWARD_TASK_PROGRESS_INCOMPLETE.code
                } ?: return
                // 看完广告后领取奖励
                RewardedAd.show(mActivity) { mViewModel.toObtain(task, mViewModel.rewardState) }
            }

            AdTaskType.REWARD_TASK_INVITE_CODE.code -> mActivity.showEditDialog(
                titleStr = getString(R.string.integral_fill_invitation_code),
                hint = getString(R.string.integral_please_enter_invitation_code),
                describe = getString(R.string.integral_enter_invitation_code_rule),
                isCancelable = true,
                isCanceledOnTouchOutside = true
            ) { (confirmed, code) ->
                if (confirmed) {
                    // Blank input only shows a hint toast. Otherwise the code is trimmed, so "
                    // AB12 " is submitted as "AB12".
                    if (code.isBlank()) toast(getString(R.string.integral_please_enter_invitation_code))
                    else mViewModel.submitInviteCode(code.trim())
                }
            }

            AdTaskType.REWARD_TASK_INVITE.code -> navigation("/integral/activity/invite")
            AdTaskType.REWARD_TASK_SING.code -> mViewModel.toSignIn()
            AdTaskType.REWARD_TASK_BUY.code -> navigation("/shop/activity/shop")
        }
    }

    /** 领取已完成的广告任务奖励 */
    fun handleAdTaskClick(bean: AdTaskBean) {
        mViewModel.toObtain(bean)
    }

    /** 领取已完成的游戏任务奖励；上一次领取未刷新列表前不再领取 */
    fun handleGameTaskReward(bean: GameTaskBean) {
        // Ignores taps while a claim is pending.
        if (rewardRequested) return
        rewardRequested = true
        mViewModel.appTaskObtain(bean.appId, bean.stage)
    }

    /**
     * H5 任务打开网页；已安装的应用直接打开；未安装的按任务类型去安装（商店、下载、代理页面）。
     * 打开即执行任务，由服务端判断完成。
     */
    fun forwardGameTaskClick(bean: GameTaskBean) {
        // Branch order matters. H5 tasks open the web page whatever their progress; installed apps
        // are launched; not-installed apps are downloaded or linked. Any other progress value does
        // nothing.
        when {
            bean.type == GameTaskType.GAME_TASK_H5.code -> {
                navigation("/web/activity/main", "url" to bean.link, "title" to bean.title)
                mViewModel.appTaskRun(bean.appId, bean.stage)
            }

            bean.progress == GameTaskProgressType.GAME_TASK_PROGRESS_INSTALLED.code -> {
                AppUtils.launchApp(bean.packageName)
                mViewModel.appTaskRun(bean.appId, bean.stage)
            }

            bean.progress == GameTaskProgressType.GAME_TASK_PROGRESS_NOT_INSTALLED.code -> {
                if (bean.type == GameTaskType.GAME_TASK_DOWNLOAD.code) download(bean) else openLink(bean)
            }
        }
    }

    private fun openLink(bean: GameTaskBean) {
        val link = bean.link ?: "market://details?id=${bean.packageName}"
        // Any failure to start the activity, such as no app handling the URI, shows a toast
        // instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            toast(getString(R.string.integral_please_check_app_installed_successfully))
        }
    }

    /** 下载安装包，下载中的任务显示进度，完成后安装 */
    private fun download(bean: GameTaskBean) {
        // A task with no link does nothing and is never marked as downloading.
        val url = bean.link ?: return
        val pkg = bean.packageName
        // The package stays in downloadingPackages until success, error or pause removes it.
        mViewModel.downloadingPackages.add(pkg)
        // The download is keyed by package name and saved to the app cache dir as "<package>.apk".
        getDownLoadInstance().doDownLoad(pkg, url, mActivity.cacheDir.path, "$pkg.apk",
            object : OnDownLoadListener {
                override fun onDownLoadPrepare(key: String) {
                    // The row starts at 0%. Later updates show the percentage, so progress 42
                    // becomes "42%".
                    refreshGameTaskProgress(pkg, "0%", mViewModel.gameTasks)
                }

                override fun onUpdate(key: String, progress: Int, read: Long, total: Long, done: Boolean) {
                    refreshGameTaskProgress(pkg, "$progress%", mViewModel.gameTasks)
                }

                override fun onDownLoadSuccess(key: String, path: String, length: Long) {
                    mViewModel.downloadingPackages.remove(pkg)
                    // Empty package and progress clear the download display. The list passed is a
                    // new list of copies of each task, not the shared mViewModel.gameTasks.
                    refreshGameTaskProgress("", "", mViewModel.gameTasks.mapTo(arrayListOf()) { it.copy() })
                    AppUtils.installApp(path)
                }

                override fun onDownLoadError(key: String, throwable: Throwable) {
                    mViewModel.downloadingPackages.remove(pkg)
                    // Same reset as on success, plus a toast instead of installing.
                    refreshGameTaskProgress("", "", mViewModel.gameTasks.mapTo(arrayListOf()) { it.copy() })
                    toast(getString(R.string.integral_please_check_app_installed_successfully))
                }

                // A pause is handled as an error: the package is removed, the row is reset and a
                // toast is shown.
                override fun onDownLoadPause(key: String) = onDownLoadError(key, IllegalStateException(key))
            })
    }
}
