/*
 * Drives a cloud-phone home screen. Each network method hands a block that calls the API service
 * with the user's token, plus the LiveData meant for its outcome, to request; the UI observes
 * those LiveData fields. Bodies for several calls are JSON built from small maps. Fields such as
 * currentPhoneId, showGroupDialog and the position counters hold screen state set by callers and
 * read back by the methods here. startCheckPhoneState arms a one-shot timer that refreshes the
 * phone list after 30 seconds, and stopCheckPhoneState cancels it.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.getAppContext
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.IntroduceItemInfo
import com.dorrora.bbcloud.module_shop.data.bean.IntroduceTabBean
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import com.dorrora.bbcloud.module_shop.data.bean.PresetsAppResponse
import com.dorrora.bbcloud.module_shop.data.bean.RootBean
import com.dorrora.bbcloud.module_shop.data.bean.UsePeopleBean
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import com.blankj.utilcode.util.TimeUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class HomeViewModel : BaseViewModel() {

    val noticeResult = MutableLiveData<ResultState<ResultBean>>()

    val phoneClouds = MutableLiveData<ResultState<ArrayList<PhoneCloudResponse>>>()

    /**
     * Shared by restart, reset, change and root operations, so an observer cannot tell from this
     * LiveData alone which of the four produced a given result.
     */
    val restartResult = MutableLiveData<ResultState<ResultBean>>()
    val phoneRenameResult = MutableLiveData<ResultState<ResultBean>>()
    val presetsAppResult = MutableLiveData<ResultState<ArrayList<PresetsAppResponse>>>()
    /**
     * No method in this class writes this list; the presets request reports only through
     * presetsAppResult.
     */
    var presetsAppList = arrayListOf<PresetsAppResponse>()


    val phoneGroupMenuResult = MutableLiveData<ResultState<ArrayList<PhoneGroupResult>>>()
    var phoneGroupMenuList = arrayListOf<PhoneGroupResult>()

    val addPhoneGroup = MutableLiveData<ResultState<ResultBean>>()

    val appInstallResult = MutableLiveData<ResultState<ResultBean>>()
    /**
     * Stays -1 until a caller assigns it; nothing in this class reads or changes it.
     */
    var appInstallPosition = -1

    val usePeopleResult = MutableLiveData<ResultState<UsePeopleBean>>()


    /**
     * 检测云机状态
     */
    private var checkPhoneStateTimer: Timer? = null
    /**
     * Replaced with a new task on every startCheckPhoneState call; stopCheckPhoneState cancels the
     * timer but leaves this reference in place.
     */
    var checkPhoneStateTask: TimerTask? = null

    /**
     * 当前打开的云机窗口
     */
    var currentPhone: PhoneCloudResponse? = null
    /**
     * Read by setPhoneChange as the only phone to change; if a caller never sets it, the request
     * carries the list [-1].
     */
    var currentPhoneId = -1

    /**
     * 弹出的云机窗口
     */
    var upLoadPhoneId = -1

    /**
     * 点击云机的 item 下标
     */
    var currentPhonePosition = 0

    /**
     * 文件上传结果
     */
    val upLoadFileResult = MutableLiveData<ResultState<ResultBean>>()

    /**
     * Written by getGroupList just before its request starts, so whoever handles
     * phoneGroupMenuResult can read which flag the latest call passed.
     */
    var showGroupDialog: Boolean = false

    /**
     * Built on first access to tabGame, not when the view model is created; each entry pairs a
     * drawable id with a string resolved through the application context.
     */
    private val tabGameList: ArrayList<IntroduceItemInfo> by lazy {
        arrayListOf<IntroduceItemInfo>().apply {
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_game_item1,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_game_item1)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_game_item2,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_game_item2)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_game_item3,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_game_item3)
            ))
        }
    }

    /**
     * Same pattern as the game list: three fixed items, resolved lazily when tabMoney is first
     * read.
     */
    private val tabMoneyList: ArrayList<IntroduceItemInfo> by lazy {
        arrayListOf<IntroduceItemInfo>().apply {
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_money_item1,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_money_item1)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_money_item2,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_money_item2)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_money_item3,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_money_item3)
            ))
        }
    }

    /**
     * Three fixed items, resolved lazily when tabLock is first read.
     */
    private val tabLockList: ArrayList<IntroduceItemInfo> by lazy {
        arrayListOf<IntroduceItemInfo>().apply {
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_lock_item1,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_lock_item1)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_lock_item2,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_lock_item2)
            ))
            add(IntroduceItemInfo(
                com.dorrora.bbcloud.common_res.R.drawable.ic_introduce_tab_lock_item3,
                getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_lock_item3)
            ))
        }
    }

    /**
     * First access resolves the title and content strings and also forces tabGameList to be built.
     */
    val tabGame: IntroduceTabBean by lazy {
        IntroduceTabBean(
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_game_title),
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_game_content),
            tabGameList
        )
    }

    /**
     * Resolving tabMoney also builds tabMoneyList.
     */
    val tabMoney: IntroduceTabBean by lazy {
        IntroduceTabBean(
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_money_title),
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_money_content),
            tabMoneyList
        )
    }

    /**
     * Resolving tabLock also builds tabLockList.
     */
    val tabLock: IntroduceTabBean by lazy {
        IntroduceTabBean(
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_lock_title),
            getAppContext().getString(com.dorrora.bbcloud.common_sdk.R.string.app_introduce_tab_lock_content),
            tabLockList
        )
    }
    /**
     * Starts at 0 and no method here updates it, including getNoticeNum, which reports through
     * noticeResult.
     */
    var noticeNums = 0

    /**
     * Typed as Any, so observers must know the response shape of caeNetwork themselves.
     */
    val caeNetworkResult = MutableLiveData<ResultState<Any>>()
    /**
     * 获取通知
     */
    fun getNoticeNum() {
        request({
            getApiService().getNoticeNum(getUserInfoHelper().getUserToken())
        }, noticeResult)
    }

    /**
     * 获取详细列表信息
     */
    fun getPhoneCloudList(groupId: Int) {
        // groupId goes straight to the API; the timer refresh supplies getCurrentGroupId from the
        // user helper.
        request({
            getApiService().getPhoneCloudList(
                getUserInfoHelper().getUserToken(), groupId
            )
        }, phoneClouds)
    }


    /**
     * 云机重启
     */
    fun setPhoneRestart(phoneIds: List<Int>) {
        request({
            getApiService().setPhoneRestart(getUserInfoHelper().getUserToken(), phoneIds)
        }, restartResult)
    }

    /**
     * 云机重置
     */
    fun setPhoneReset(phoneIds: List<Int>) {
        request({
            getApiService().setPhoneReset(getUserInfoHelper().getUserToken(), phoneIds)
        }, restartResult)
    }

    /**
     * 云机换机
     */
    fun setPhoneChange() {
        // Always sends a one-element list built from the currentPhoneId field, unlike restart and
        // reset, which take their ids from the caller.
        val phoneIds = arrayListOf<Int>()
        phoneIds.add(currentPhoneId)

        request({
            getApiService().setPhoneChange(getUserInfoHelper().getUserToken(), phoneIds)
        }, restartResult)
    }

    /**
     * ROOT 操作
     */
    fun setRoot(state: List<RootBean>) {
        request({
            getApiService().setRoot(getUserInfoHelper().getUserToken(), state)
        }, restartResult)
    }


    /**
     * 云机重命名
     */
    fun setPhoneRename(currentPhoneId: Int, name: String) {
        // The parameter shadows the currentPhoneId field, so the body uses the argument. For
        // example, phone 12 renamed to "Work" gives a JSON object with phoneId 12 and name "Work".
        val json = mutableMapOf<String, Any>()
        json["phoneId"] = currentPhoneId
        json["name"] = name

        val body =
            JSONObject(json.toMap()).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        request({
            getApiService().setPhoneRename(getUserInfoHelper().getUserToken(), body)
        }, phoneRenameResult)
    }

    /**
     * 获取预装软件接口
     */
    fun getPreAppList() {
        request({
            getApiService().getPreAppList(getUserInfoHelper().getUserToken())
        }, presetsAppResult, true)
    }


    /**
     * 手机应用安装
     */
    fun setPhoneInstall(presetsAppId: Int, currentPhoneId: Int) {
        // Each id is wrapped in its own one-element list, which JSONObject writes out as a JSON
        // array. Installing app 5 on phone 12 sends listAppId [5] and listPhoneId [12].
        val presetsAppIds: MutableList<Int> = ArrayList()
        presetsAppIds.add(presetsAppId)
        val phoneIds: MutableList<Int> = ArrayList()
        phoneIds.add(currentPhoneId)

        val json = mutableMapOf<String, Any>()
        // The user id is placed in the body, while the token is passed to the API as a separate
        // first argument.
        json["userId"] = getUserInfoHelper().getUserId2()
        json["listAppId"] = presetsAppIds
        json["listPhoneId"] = phoneIds

        val body =
            JSONObject(json.toMap()).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        request({
            getApiService().setPhoneInstall(
                getUserInfoHelper().getUserToken(),
                body
            )
        }, appInstallResult)
    }


    fun getGroupList(showGroupDialog: Boolean) {
        // Stored before the request is issued, so the flag is already in place when the group list
        // result arrives.
        this.showGroupDialog = showGroupDialog
        request({
            getApiService().getGroupList(
                getUserInfoHelper().getUserToken()
            )
        }, phoneGroupMenuResult)
    }

    fun addPhoneGroup(groupName:String){
        // The body holds only the user id and the new group name. Whatever group id comes back
        // arrives through the addPhoneGroup LiveData.
        val json = mutableMapOf<String, Any>()
        json["userId"] = getUserInfoHelper().getUserId2()
        json["name"] = groupName

        val body =
            JSONObject(json.toMap()).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        request({
            getApiService().addPhoneGroup(
                getUserInfoHelper().getUserToken(),
                body
            )
        }, addPhoneGroup)
    }

    /**
     * 文件上传
     */
    fun setUpLoadFile(currentPhoneId: Int, fileName: String) {
        // userId is read once, so the storePath and the userId field come from the same value.
        val userId = getUserInfoHelper().getUserId2()
        val listPhoneId: MutableList<Int> = ArrayList()
        listPhoneId.add(currentPhoneId)

        val json = mutableMapOf<String, Any>()
        json["userId"] = userId
        // Path is user id, phone id, then file name, joined with slashes. For example, user 7,
        // phone 12 and "a.png" give "7/12/a.png".
        json["storePath"] = userId.toString() + "/" + currentPhoneId + "/" + fileName
        json["listPhoneId"] = listPhoneId

        val body =
            JSONObject(json.toMap()).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        // Logs the same storePath before the request is sent, not after a successful upload.
        Log.e("UpLoadFileSuccess", "storePath:$userId/$currentPhoneId/$fileName")
        request({
            getApiService().setUpLoadFile(
                getUserInfoHelper().getUserToken(), body
            )
        }, upLoadFileResult)
    }

    /**
     * The caller's map is serialised as given, so its keys and values decide the request body.
     */
    fun caeNetwork(map:Map<String, Any>){
        val body =
            JSONObject(map).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        request({
            getApiService().caeNetwork(
                getUserInfoHelper().getUserToken(), body
            )
        }, caeNetworkResult)
    }

    /**
     * 获取在线人数
     */
    fun getOnlineUser() {
        // The online-user count arrives as a UsePeopleBean in usePeopleResult.
        request({
            getApiService().getOnlineUser(getUserInfoHelper().getUserToken())
        }, usePeopleResult)
    }


    /**
     * 开始检测云机状态
     */
    fun startCheckPhoneState() {
        Log.i("startCheckPhoneState", "开始检查：${TimeUtils.getNowMills()}")
        // A cancelled Timer cannot schedule new tasks, so the old one is discarded and a new Timer
        // is created. This leaves at most one pending refresh from this view model.
        checkPhoneStateTimer?.cancel()
        checkPhoneStateTimer = Timer()
        // run executes on the Timer's own background thread, not the main thread, and reads the
        // current group id only when it fires.
        checkPhoneStateTask = object : TimerTask() {
            override fun run() {
                getPhoneCloudList(getUserInfoHelper().getCurrentGroupId())
            }
        }
        // schedule with a single delay runs the task once, 30000 ms later, and does not repeat.
        // Polling continues only if a caller invokes this method again, for example after the
        // refreshed list arrives.
        checkPhoneStateTask?.let { checkPhoneStateTimer?.schedule(it, 30000) }
    }


    /**
     * 停止检测云机状态接口调用
     */
    fun stopCheckPhoneState() {
        // Does nothing when no timer exists. After this call, a later startCheckPhoneState creates
        // a fresh timer.
        checkPhoneStateTimer?.cancel()
        checkPhoneStateTimer?.purge()
        checkPhoneStateTimer = null
    }


}
