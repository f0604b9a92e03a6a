/*
 * Holds the points screen's state. Each action method builds a request from the logged-in user's
 * id and token and hands an apiService call to the shared request helper, and the outcome lands in
 * a matching MutableLiveData for the UI to observe. The write actions serialize a small map into a
 * JSON body, while the loaders send only the token. The plain lists (adTasks, shownAdTasks,
 * gameTasks, gameTaskSnapshot, downloadingPackages, recentSigns) are never filled in this class,
 * so their contents come from callers.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean
import com.dorrora.bbcloud.module_integral.data.bean.PlusRewardBean
import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.util.appInfoInstance
import com.dorrora.bbcloud.module_integral.data.bean.RecentSign
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean
import com.dorrora.bbcloud.module_integral.data.service.apiService
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class IntegralViewModel : BaseViewModel() {
    //签到7天数据，数据源
    val singList: List<RecentSign> by lazy {
        // Seven fixed entries are built once, on first access. The first argument rises by 10 from
        // 10 to 60 and then jumps to 80 for the seventh, the second counts 1 to 7, and the third
        // is 0 for every entry.
        arrayListOf<RecentSign>().apply {
            add(RecentSign(10, 1, 0))
            add(RecentSign(20, 2, 0))
            add(RecentSign(30, 3, 0))
            add(RecentSign(40, 4, 0))
            add(RecentSign(50, 5, 0))
            add(RecentSign(60, 6, 0))
            add(RecentSign(80, 7, 0))
        }
    }

    //福利领取情况
    val welfareTaskState: MutableLiveData<ResultState<WelfareBean>> = MutableLiveData()

    //福利
    var welfare: WelfareBean? = null

    //广告任务
    var adTasks:ArrayList<AdTaskBean> = arrayListOf()
    //列表中显示的广告任务
    var shownAdTasks:ArrayList<AdTaskBean> = arrayListOf()
    //签到获得的积分奖励数据监听
    val signInState: MutableLiveData<ResultState<RewardBean>> = MutableLiveData()

    //游戏任务收益数据
    val gameTaskState: MutableLiveData<ResultState<ArrayList<GameTaskBean>>> = MutableLiveData()

    //游戏任务数据
    var gameTasks:ArrayList<GameTaskBean> = arrayListOf()
    //首页显示的游戏任务
    var gameTaskSnapshot:ArrayList<GameTaskBean> = arrayListOf()
    //下载中的应用包名
    val downloadingPackages:ArrayList<String> = arrayListOf()
    //填写邀请码积分数据监听
    val inviteCodeState: MutableLiveData<ResultState<RewardBean>> = MutableLiveData()
    //填写邀请码
    fun submitInviteCode(inviteCode:String) {
        // The body carries userId, the entered code and the device's Android ID as hardwareId,
        // sent as JSON with the application/json media type.
        val map = mutableMapOf<String, Any?>()
        map["userId"] = userInfoHelper.userId
        map["inviteCode"] = inviteCode
        map["hardwareId"] = appInfoInstance.getAndroidID()
        val body = JSONObject(map.toMap()).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        // The outcome is not returned; it is published through inviteCodeState.
        request({
            apiService.submitInviteCode(userInfoHelper.getUserToken(), body)
        }, inviteCodeState,true)
    }
    //广告任务领取数据监听
    val rewardState: MutableLiveData<ResultState<RewardBean>> = MutableLiveData()
    //应用任务执行数据监听
    val appTaskRunState: MutableLiveData<ResultState<ResultBean>> = MutableLiveData()
    //领取广告任务奖励（看完广告的奖励交给 rewardState）
    fun toObtain(adTaskBean :AdTaskBean, state: MutableLiveData<ResultState<RewardBean>> = obtainState) {
        // Sends the task's type and current progress. The state parameter defaults to obtainState,
        // evaluated at each call, so a caller can pass rewardState to route the reward for
        // watching an ad to that observer instead.
        val map = mutableMapOf<String, Any?>()
        map["userId"] = userInfoHelper.userId
        map["type"] = adTaskBean.type
        map["progress"] = adTaskBean.progress
        val body = JSONObject(map.toMap()).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        request({
            apiService.toObtain(userInfoHelper.getUserToken(), body)
        }, state,true)
    }
    //领取积分监听
    val obtainState: MutableLiveData<ResultState<RewardBean>> = MutableLiveData()
    //领取应用积分监听
    val appTaskObtainState: MutableLiveData<ResultState<RewardBean>> = MutableLiveData()
    //签到
    fun toSignIn() {
        // Sign-in sends only the token, with no body, and the reward arrives through signInState.
        request({
            apiService.toSignIn(userInfoHelper.getUserToken())
        }, signInState,true)
    }

    //领取应用任务积分
    fun appTaskObtain(appId:Int,stage:Int){
        // The body matches appTaskRun (userId, appId, stage, hardwareId), but this goes to a
        // different endpoint and reports to appTaskObtainState.
        val map = mutableMapOf<String, Any?>()
        map["userId"] = userInfoHelper.userId
        map["appId"] = appId
        map["stage"] = stage
        map["hardwareId"] = appInfoInstance.getAndroidID()
        val body = JSONObject(map.toMap()).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        request({
            apiService.appTaskObtain(userInfoHelper.getUserToken(), body)
        }, appTaskObtainState,true)
    }

    //执行应用任务
    fun appTaskRun(appId: Int,stage: Int) {
        val map = mutableMapOf<String, Any?>()
        map["userId"] = userInfoHelper.userId
        map["appId"] = appId
        map["stage"] = stage
        map["hardwareId"] = appInfoInstance.getAndroidID()
        val body = JSONObject(map.toMap()).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        // Unlike the other write calls, this omits the third request argument, so that parameter's
        // default applies.
        request({
            apiService.appTaskRun(userInfoHelper.getUserToken(), body)
        }, appTaskRunState)
    }

    //加载广告任务
    fun getAdTask() {
        // Each of the three loaders publishes only into its own LiveData (adTaskState,
        // gameTaskState, welfareTaskState) and leaves adTasks, gameTasks and welfare as they were.
        request({
            apiService.getAdTask(userInfoHelper.getUserToken())
        }, adTaskState)
    }
    //加载游戏任务收益
    fun getGameTask() {
        request({
            apiService.getGameTask(userInfoHelper.getUserToken())
        }, gameTaskState)
    }
    //加载积分福利
    fun getWelfareTask() {
        request({
            apiService.getWelfareTask(userInfoHelper.getUserToken())
        }, welfareTaskState)
    }
    //广告任务全部内容
    val adTaskState: MutableLiveData<ResultState<ArrayList<AdTaskBean>>> = MutableLiveData()

    //每日任务加成，数据源
    val plusRewardList: List<PlusRewardBean> by lazy {
        // There are three entries, for sign-in, ads and app download. Each has an icon, a label
        // from toResString and a starting value of 0. Because the list is lazy, the labels are
        // resolved once, at first read.
        arrayListOf<PlusRewardBean>().apply {
            add(PlusRewardBean(
                com.dorrora.bbcloud.common_res.R.drawable.ic_plus_sign,
                toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_plus_reward_sign),
                0)
            )
            add(PlusRewardBean(
                com.dorrora.bbcloud.common_res.R.drawable.ic_plus_ad,
                toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_plus_reward_ad),
                0)
            )
            add(PlusRewardBean(
                com.dorrora.bbcloud.common_res.R.drawable.ic_plus_game,
                toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_plus_reward_download_app),
                0)
            )
        }
    }

    //最近7天的签到
    var recentSigns: ArrayList<RecentSign> = arrayListOf()
}
