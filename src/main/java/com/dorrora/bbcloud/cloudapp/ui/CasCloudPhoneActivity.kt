/*
 * Runs a full-screen session with a remote cloud phone. startCloudPhone builds an ICloudPhone
 * client from mDirect and draws its stream into frameLayout. The client's state, orientation and
 * permission callbacks become Messages that the main-thread handler routes to stateChange,
 * applyRotation and handlePermissionMsg. Switching or reconnecting updates mDirect and calls
 * stopCloudPhone, whose waitForConnectReady waits for the client to go idle and then sends message
 * 106 to start again. A tap overlay, kept in portrait and landscape copies, sends keys and adjusts
 * resolution, root, recording and flashlight. isStart gates stop and restart, and isPromptShowing
 * lets one blocking dialog open at a time.
 */
package com.dorrora.bbcloud.cloudapp.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import castools.CasConfig
import castools.StreamParamUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.R
import com.dorrora.bbcloud.cloudapp.common.CasConnectInfo
import com.dorrora.bbcloud.cloudapp.enum_.CasPhoneFrame
import com.dorrora.bbcloud.cloudapp.enum_.CloudPhoneIntent
import com.dorrora.bbcloud.cloudapp.ui.adapter.ChangeCloudPhoneAdapter
import com.dorrora.bbcloud.cloudapp.ui.viewmodel.CaseCloudPhoneViewModel
import com.dorrora.bbcloud.common_res.base.BaseAutoSizeCloseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_res.view.dialog.CommonDialog
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.appenum.BooleanStatusType
import com.dorrora.bbcloud.common_sdk.ext.lifecycle.KtxAppLifeObserver
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.screenrecorder.RecorderMode
import com.dorrora.bbcloud.common_sdk.screenrecorder.ScreenCaptureCallback
import com.dorrora.bbcloud.common_sdk.screenrecorder.ScreenCaptureForegroundService
import com.dorrora.bbcloud.common_sdk.screenrecorder.ScreenCaptureInterface
import com.dorrora.bbcloud.common_sdk.util.BlurUtil
import com.dorrora.bbcloud.common_sdk.util.FlashlightHelper
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.databinding.CasActivityFullscreenBinding
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.RootBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.cloudphone.api.CloudPhoneManager
import com.huawei.cloudphone.api.CloudPhoneOrientationChangeListener
import com.huawei.cloudphone.api.CloudPhoneParas
import com.huawei.cloudphone.api.CloudPhonePermissionInfo
import com.huawei.cloudphone.api.CloudPhoneStateListener
import com.huawei.cloudphone.api.ICloudPhone
import com.jeremyliao.liveeventbus.LiveEventBus
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.InputHistoryStore
import settings.StreamSettings
import java.util.UUID
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

/**
 * Implements ScreenCaptureCallback so the bound recording service can report start, duration, stop
 * and error back into the recorder float button. initView runs setupWindow, actionClick and
 * initData in that order, and initData schedules the first connection 500 ms later.
 */
@StatusBar
@Route(path = "/app/activity/CasCloudPhone")
class CasCloudPhoneActivity : BaseAutoSizeCloseActivity<CaseCloudPhoneViewModel, CasActivityFullscreenBinding>(),
    ScreenCaptureCallback {

    /**
     * Companion fields outlive any one instance of the activity, so a later instance still has the
     * last address that saveConnectInfo accepted. The foreground observer in createObserver
     * reconnects with connectIp and connectPort.
     */
    companion object {
        /**
         * Also compared with each list entry in refreshPhoneList to tell the current phone apart
         * from the switch targets.
         */
        private var cloudPhoneId: Int = 0 // 记录当前连接的云手机ID
        internal var connectIp: String = ""// 记录当前连接的云手机地址
        internal var connectPort: String = ""// 记录当前连接的云手机端口
    }


    /**
     * Kept so the connect paths can dismiss an open reconnect prompt before starting a new
     * session.
     */
    private var reconnectDialog: CommonDialog? = null// 弹框
    /**
     * Built anew on each recorder-button tap in initRecorderButton.
     */
    private var recorderFloatButton: IFxScopeControl<Activity>? = null// 录屏悬浮按钮
    private lateinit var mediaProjectionManager: MediaProjectionManager
    /**
     * Last result from the screen-capture consent screen; its resultCode and data Intent are
     * handed to the recording service.
     */
    private var mLastData: ActivityResult? = null
    /**
     * Set by onRecordStarted and cleared on stop or error; onDestroy uses it to decide whether to
     * show the saved-recording toast.
     */
    private var isRecording: Boolean = false
    private var mScreenCapture: ScreenCaptureInterface? = null
    /**
     * True after bindService succeeds. stopScreenRecording unbinds only while it is set and clears
     * it first, so a second call does not unbind again.
     */
    private var isServiceBound: Boolean = false

    /**
     * -1 matches no value from 0 to 24, so the first applyRotation call with such a value always
     * sets the orientation.
     */
    private var phoneRotation = -1

    /**
     * Connection and auth fields for the next start. Filled from intent extras and rewritten by
     * the connect paths before each restart. startCloudPhone reads it with !!, so a null value
     * ends in the start-failure dialog.
     */
    private var mDirect: CasConnectInfo? = null

    /**
     * Last rotation applied. The connect paths reset it to 0, so the stop and the following start
     * both ask for portrait first.
     */
    private var rotation: Int = 0
    private var displayMode: Int = 0
    private var deviceType: Int = 0

    /**
     * Created on first use. refreshPhoneList gives it lastPhoneList and attaches it to
     * ctrlPhoneList each time the list is rebuilt.
     */
    private val changePhoneAdapter by lazy {
        ChangeCloudPhoneAdapter().apply {
            // Switching connects to the picked phone's own address and port.
            setNbOnItemClickListener(onClick = PhoneItemClickHandler(this@CasCloudPhoneActivity)::onPhoneItemClick)
        }
    }

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the activity,
     * the main thread, so callbacks that post here get their UI work done there. Codes: 100
     * carries a rotation in arg1, 110 a permission request in obj, 103 a state code in arg1 with
     * its text in obj, 104 only logs, 102 and 105 open dialogs, and 106 restarts after the old
     * client is idle.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            "CloudPhone-phoneChange：$msg".loge()
            when (msg.what) {
                100 -> {
                    applyRotation(msg.arg1)
                    "CloudPhone-changeRota:$msg".loge()
                }
                110 -> {
                    ("权限请求：" + msg.obj.toJson()).logi()
                    handlePermissionMsg(msg.obj as CloudPhonePermissionInfo)
                }
                // Failure to reach the server: the finish dialog receives the Message's text as
                // its log tag.
                102 -> showPromptFinishDialog(
                    SdkR.string.cas_phone_connect_server_fail_tip_message.toResString(),
                    msg.toString()
                )
                103 -> stateChange(msg.arg1, msg.obj as String)
                104 -> "CloudPhone-play_timeout".loge()
                // Uses the reconnect prompt, which offers a restart, rather than the finish
                // dialog.
                105 -> showPromptDialog(SdkR.string.cas_phone_reconnect_server_fail_tip_message.toResString())
                106 -> {
                    // 云手机已退出后重新启动
                    if (msg.arg1 == defaultPhoneId) {
                        // Cleared before the new start, so a prompt skipped during the old session
                        // is not carried into the new one.
                        promptSkippedInBackground = false
                        startCloudPhone()
                    }
                }
                else -> "CloudPhone-phoneChange：$msg".loge()
            }
        }
    }

    /**
     * 屏幕方向变化监听
     */
    inner class CloudPhoneOrientationChange : CloudPhoneOrientationChangeListener {
        /**
         * Posts rather than rotating here, so applyRotation, which changes requestedOrientation
         * and views, runs on the handler's thread.
         */
        override fun onOrientationChange(orientation: Int) {
            val message = Message()
            message.what = 100
            message.arg1 = orientation
            handler.sendMessage(message)
        }

    }

    private var skippedRttUpdates = 5
    /**
     * Last value shown; -1 lets the first real reading pass the unchanged check.
     */
    private var oldRtt = -1

    @SuppressLint("SetTextI18n")
    private fun updateSignalDisplay(rtt: Int?) {
        // Null when there is no client. A reading equal to the last one shown neither changes the
        // label nor counts toward the skip total.
        if (rtt == null || rtt == oldRtt) return
        val ctrlIv = mFloatingButton?.view?.findViewById<ImageView>(R.id.iv_ctrl)
        // skippedRttUpdates starts at 5, so the first new value shows at once. After that, five more
        // changed values are counted and the sixth is shown. Polled every 500 ms, the label
        // changes at most once per 3 s.
        if (skippedRttUpdates >= 5) {
            skippedRttUpdates = 0
            oldRtt = rtt
            mDatabind.ctrView.phoneWifi.text = "${rtt}ms"
            mDatabind.ctrView.phoneWifiH.text = "${rtt}ms"
            // The higher PingUtils threshold is tested first, so a value above both lands in the
            // red, weak tier. Each tier updates both orientation labels and, when the main float
            // button exists, its iv_ctrl icon.
            when {
                rtt > PingUtils.REFERENCE_LAG_NORMAL_VALUE -> { // 信号弱
                    mDatabind.ctrView.phoneWifi.setTextColor(ResR.color.public_FF0000.toColorInt())
                    mDatabind.ctrView.phoneWifiH.setTextColor(ResR.color.public_FF0000.toColorInt())
                    mDatabind.ctrView.ivPhoneSing.setImageResource(ResR.drawable.ic_signal_strong_red)
                    mDatabind.ctrView.ivPhoneSingH.setImageResource(ResR.drawable.ic_signal_strong_red)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_weak)
                }
                rtt > PingUtils.REFERENCE_LAG_MIN_VALUE -> { // 信号中
                    mDatabind.ctrView.phoneWifi.setTextColor(ResR.color.public_FFaF03.toColorInt())
                    mDatabind.ctrView.phoneWifiH.setTextColor(ResR.color.public_FFaF03.toColorInt())
                    mDatabind.ctrView.ivPhoneSing.setImageResource(ResR.drawable.ic_signal_strong_orange)
                    mDatabind.ctrView.ivPhoneSingH.setImageResource(ResR.drawable.ic_signal_strong_orange)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_middle)
                }
                else -> { // 信号强
                    mDatabind.ctrView.phoneWifi.setTextColor(ResR.color.public_green.toColorInt())
                    mDatabind.ctrView.phoneWifiH.setTextColor(ResR.color.public_green.toColorInt())
                    mDatabind.ctrView.ivPhoneSing.setImageResource(ResR.drawable.ic_phone_sing)
                    mDatabind.ctrView.ivPhoneSingH.setImageResource(ResR.drawable.ic_phone_sing)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_strong)
                }
            }
        } else {
            skippedRttUpdates++
        }
    }


    /**
     * Codec name given to StreamParamUtil.getParams for resolution changes. Starts as h265 and is
     * replaced by frame_type from later media-config messages.
     */
    private var mCodec: String = "h265"
    /**
     * Current resolution string such as 720. Updated by updateMediaConfig and frameChangeDone, and
     * read back through CasPhoneFrame.resolve to place the seek bars.
     */
    private var mMobileRes: String = "720"
    private val gson = Gson()
    /**
     * Builds a new client each time: create, fill display mode, hook permission requests, init as
     * a phone device, attach state, orientation, app-data and clipboard listeners, send the media
     * config, then start streaming into frameLayout. isStart is set first so stopCloudPhone and
     * waitForConnectReady act on this session. Called 500 ms after initData and from message 106
     * after a stop.
     */
    private fun startCloudPhone() {
        try {
            "CloudPhone-startCloudPhone（）：isStart".logi()
            isStart = true
            // Uses the rotation left by the connect paths, which reset it to 0, so the stream
            // starts in portrait.
            applyRotation(rotation)
            cloudPhone = CloudPhoneManager.createCloudPhoneInstance()
            cloudPhone?.setDisplayMode(CloudPhoneParas.DisplayMode.DISPLAY_MODE_FILL)
            // The listener only posts message 110; the dialog itself is shown later by
            // handlePermissionMsg on the handler's thread.
            cloudPhone?.registerPermissionRequestListener { permissionRequest ->
                sendPermissionRequestMsg(permissionRequest)
            }
            cloudPhone?.init(this, CloudPhoneParas.DevType.DEV_PHONE)
            cloudPhone?.registerCloudPhoneStateListener(StateChangeListener())
            cloudPhone?.registerOnOrientationChangeListener(CloudPhoneOrientationChange())
            cloudPhone?.registerCloudAppDataListener { }
            cloudPhone?.registerClipboardListener { data ->
                syncClipboardFromCloud(data)
            }
            // Extras may supply a media_config map. It is kept, and only the keys set below are
            // overwritten.
            if (mMediaConfig == null) {
                mMediaConfig = hashMapOf()
            }
            // The start request's frame type comes from CasConfig.isH265Supported; mCodec, used
            // for later resolution changes, is set separately.
            if (CasConfig.isH265Supported()) {
                mMediaConfig!!["frame_type"] = "h265"
            } else {
                mMediaConfig!!["frame_type"] = "h264"
            }
            mMediaConfig!!["quality"] = "best"
            // getRealMetrics reports the full display size including the system bar areas; that
            // size is sent as physical_width and physical_height.
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            mMediaConfig!!["physical_width"] = displayMetrics.widthPixels.toString()
            mMediaConfig!!["physical_height"] = displayMetrics.heightPixels.toString()
            cloudPhone?.setMediaConfig(mMediaConfig)
            // Every value below comes from mDirect with !!. If mDirect is null, the
            // NullPointerException is caught by the Exception branch and the start-failure dialog
            // closes the session.
            val params = hashMapOf<String, String>()
            params["ip"] = mDirect!!.connectIp
            params["port"] = mDirect!!.connectPort
            params["session_id"] = mDirect!!.sessionId
            params["ticket"] = mDirect!!.ticket
            params["aes_key"] = mDirect!!.aesKey
            params["auth_ts"] = mDirect!!.authTs
            params["background_timeout"] = mDirect!!.backgroundTimeout
            params["available_playtime"] = mDirect!!.availablePlayTime
            params["user_id"] = mDirect!!.userId
            params["touch_timeout"] = mDirect!!.touchTimeout
            params["client_mode"] = if (CasConfig.isDirectMode()) "direct" else "management"
            cloudPhone?.startCloudPhone(this, mDatabind.frameLayout, params)
        } catch (e: IllegalArgumentException) {
            dismissLoading()
            showPromptFinishDialog(SdkR.string.cas_phone_input_param_invalid.toResString(), "IllegalArgumentException")
            ("CloudPhone-startCloudPhone（）：" + e.message).loge()
        } catch (e: Exception) {
            dismissLoading()
            showPromptFinishDialog(SdkR.string.cas_phone_start_fail_tip_message.toResString(), "Exception")
            ("CloudPhone-startCloudPhone（）：" + e.message).loge()
        } catch (e: UnsatisfiedLinkError) {
            dismissLoading()
            showPromptFinishDialog(SdkR.string.cas_phone_start_fail_tip_message.toResString(), "UnsatisfiedLinkError")
            ("CloudPhone-startCloudPhone（）：" + e.message).loge()
        }
    }

    /**
     * Reads the launch extras into mDirect, the phone id, the name, the two modes and an optional
     * media config. Without extras nothing changes, and the later start shows the failure dialog.
     * The address is stored in the companion fields only when both ip and port are non-empty.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadConnectExtras() {
        val bundle = intent.extras
        bundle?.let {
            mDirect = it.getParcelable("CasConnectorInfo_Key")
            cloudPhoneId = it.getInt("cloud_phone_id")
            mViewModel.phoneName = it.getString("cloud_phone_name").toString()
            displayMode = it.getInt("display_mode")
            deviceType = it.getInt("device_type")
            // Unchecked cast, hence the suppression. A missing key gives null, and startCloudPhone
            // then creates a new map.
            mMediaConfig = it.getSerializable("media_config") as HashMap<String, String>?
            saveConnectInfo(
                mDirect?.connectIp,
                mDirect?.connectPort,
                cloudPhoneId
            )
        }
    }

    /**
     * Turns a cloud phone's permission request into a local dialog. Codes 1, 2 and 4 map to
     * camera, microphone and location text; any other code shows an empty message. While a prompt
     * is open, a further request returns without a dialog or a result. Confirm asks the system for
     * the listed permissions under the same code, so onRequestPermissionsResult can send the
     * answer back. Decline sends PERMISSION_DENIED at once.
     */
    private fun handlePermissionMsg(permissionRequest: CloudPhonePermissionInfo?) {
        permissionRequest?.let { request ->
            val msg = when (request.requestCode) {
                1 -> SdkR.string.app_cloud_phone_camera.toResString()
                2 -> SdkR.string.app_cloud_phone_microphone.toResString()
                4 -> SdkR.string.app_cloud_phone_location.toResString()
                else -> ""
            }
            if (isPermissionPromptOpen) {
                return
            }
            isPermissionPromptOpen = true
            showMessageDialog(
                msg,
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = { sure: Boolean ->
                    if (sure) {
                        ActivityCompat.requestPermissions(
                            this@CasCloudPhoneActivity,
                            request.permissions,
                            request.requestCode
                        )
                    } else {
                        isPermissionPromptOpen = false
                        cloudPhone?.sendPermissionResult(request.requestCode, PackageManager.PERMISSION_DENIED)
                    }
                },
            )
        }
    }

    /**
     * True until the first start-success message; that first message applies the user's saved
     * resolution.
     */
    private var isFirstMediaConfig: Boolean = true
    /**
     * Runs on state 2048. The first call ignores msg. It reads the saved resolution, moves both
     * seek bars to it and applies it with isSilent true, so no quality analytics event fires.
     * Later calls parse msg as JSON and take width and frame_type from it.
     */
    private fun updateMediaConfig(msg: String) {
        if (mMediaConfig == null) {
            mMediaConfig = hashMapOf()
        }
        if (isFirstMediaConfig) {
            isFirstMediaConfig = false
            mMobileRes = getUserInfoHelper().getResolution()
            initCodeView(CasPhoneFrame.resolve(mMobileRes))
            frameChangeDone(CasPhoneFrame.resolve(mMobileRes), true)
        } else {
            // Gson puts JSON numbers into a HashMap<String, Any> as Double, so width is converted
            // to Int first. Example: width 720 and frame_type h264 give mMobileRes 720 and mCodec
            // h264.
            val data = gson.fromJson(msg, HashMap<String, Any>().javaClass)// 将JSON字符串转换为数据对象
            mMobileRes = (data["width"] as Double?)?.toInt().toString()
            mCodec = data["frame_type"] as String
        }
    }

    // 启动成功
    private var isSuccessThread: Boolean = false //启动成功
    /**
     * Stop flag for the rtt polling loop; true means no loop should run. onPause, stopCloudPhone
     * and exitCloudPhone set it.
     */
    private var mShouldStopTask: Boolean = true
    /**
     * Launches a coroutine in lifecycleScope, which runs on the main thread and is cancelled on
     * destroy. It waits 500 ms, reads the client's rtt and calls updateSignalDisplay, repeating
     * until mShouldStopTask is seen after a wait. States 2048 and 5120 start it. onPause ends it,
     * and only a later one of those states starts it again. Each call launches its own loop.
     */
    private fun startSuccessThreadTask() {
        isSuccessThread = true
        mShouldStopTask = false // 重置标志，允许新个任务执行

        lifecycleScope.launch { // 使用 lifecycleScope
            while (!mShouldStopTask) {
                delay(500)
                updateSignalDisplay(cloudPhone?.rtt)
            }
        }
    }

    /**
     * Picks the step before screen capture by API level. Below Q it asks for read and write
     * storage unless both are granted. From Q through S_V2 it asks for read storage unless
     * granted. On TIRAMISU it goes straight to capture. Above TIRAMISU it always asks for the two
     * foreground-service permissions. Answers arrive in onRequestPermissionsResult, which starts
     * capture when the first result is granted.
     */
    internal fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    STORAGE_PERMISSION_REQUEST
                )
            } else {
                requestScreenCapture(projectionLauncher)
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requestScreenCapture(projectionLauncher)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.FOREGROUND_SERVICE,
                    android.Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION
                ),
                FOREGROUND_PERMISSION_REQUEST
            )
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 处理权限不足的情况
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_REQUEST
                )
            } else {
                requestScreenCapture(projectionLauncher)
            }
        }
    }

    /**
     * 停止云手机，就绪后通知重新启动
     */
    private fun stopCloudPhone() {
        // Once exitCloudPhone has cleared isStart, a stop does nothing, so a finishing activity is
        // not restarted.
        if (!isStart) {
            "CloudPhone-stopCloudPhone（）：isStopCloudPhone".logi()
            return
        }
        // Resets the orientation to rotation, ends rtt polling, exits and deinits the client, then
        // waits for it to go idle. Any exception hides both loaders and finishes the activity.
        try {
            applyRotation(rotation)
            isSuccessThread = false
            mShouldStopTask = true
            cloudPhone?.exitCloudPhone()
            cloudPhone?.deinit()
            waitForConnectReady()
        } catch (e: Exception) {
            hideLoadingView()
            dismissLoading()
            finish()
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks in waitForConnectReady can cancel a pending
     * check before posting the next.
     */
    private val connectReadyCheck = Runnable { waitForConnectReady() }

    /**
     * Checks every 1 ms, without blocking the main thread, until the stopped client is idle, then
     * restarts. One check is pending at a time, and none once exit has begun. Without a client
     * nothing runs yet: the start pending since initView connects with the new mDirect.
     */
    private fun waitForConnectReady() {
        handler.removeCallbacks(connectReadyCheck)
        if (isDestroyed || !isStart) return
        try {
            val phone = cloudPhone ?: return
            // State 1 is the value this code treats as ready. The restart message carries
            // defaultPhoneId so the handler's 106 branch accepts it.
            if (phone.state == 1) {
                "CloudPhone-stopCloudPhone（）：connectReady".logi()
                handler.sendMessage(Message().apply {
                    what = 106
                    arg1 = defaultPhoneId
                })
                return
            }
            handler.postDelayed(connectReadyCheck, 1)
        } catch (e: Exception) {
            hideLoadingView()
            dismissLoading()
            finish()
        }
    }

    /**
     * Always releases the flashlight first. Only while isStart is true does it exit the client and
     * finish. After exitCloudPhone has cleared isStart, further back presses or exit taps only
     * release the flashlight.
     */
    internal fun stopCloudPhoneAndFinish() {
        FlashlightHelper.release(this@CasCloudPhoneActivity, StopCloudPhoneAndFinishCallback)
        if (isStart) {
            exitCloudPhone()
            analyticsEventHelper.quantityAnalytics("cloud_phone_inside_exit_execute")
            finish()
        }
    }

    /**
     * Entry point from the recorder start button. If RECORD_AUDIO and READ_EXTERNAL_STORAGE are
     * not both granted, an explaining dialog comes first, and only confirm requests RECORD_AUDIO.
     * Otherwise RECORD_AUDIO is requested at once. Both requests report to PermissionCallback.
     */
    private fun checkAudioPermissions() {
        if (!XXPermissions.isGranted(
                this,
                Permission.RECORD_AUDIO,
                Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            isPermissionPromptOpen = true
            showMessageDialog(
                SdkR.string.app_permission_transcribe.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = { isTrue ->
                    if (isTrue) {
                        XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
                            .request(PermissionCallback(this))
                    } else {
                        isPermissionPromptOpen = false
                    }
                },
            )
        } else {
            XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
                .request(PermissionCallback(this))
        }
    }

    /**
     * Current client. After a stop it still points at the exited instance, whose state
     * waitForConnectReady polls until startCloudPhone replaces it.
     */
    private var cloudPhone: ICloudPhone? = null
    /**
     * Set by startCloudPhone and cleared by exitCloudPhone. stopCloudPhone, waitForConnectReady
     * and stopCloudPhoneAndFinish all check it.
     */
    private var isStart: Boolean = true // 是否允许停止/重启云手机

    /**
     * Used here as the arg1 value that a restart message 106 must carry.
     */
    private val defaultPhoneId = 1       // APP启动默认连接手机id
    /**
     * Root state of the current phone as last read by refreshPhoneList; true until then.
     * showRootDialog asks to set the opposite value.
     */
    private var rootSwitch: Boolean = true

    private var mFloatingButton: IFxScopeControl<Activity>? = null // 悬浮按钮
    /**
     * Start-time media settings, taken from extras when given and otherwise created in
     * startCloudPhone. Resolution changes later send their own separate map.
     */
    private var mMediaConfig: HashMap<String, String>? = null

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires
     * before the activity starts. On RESULT_OK with data it starts recording through
     * mScreenCapture, which comes from the service bound in requestScreenCapture.
     */
    private val projectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mLastData = it
            if (it != null && it.resultCode == Activity.RESULT_OK) {
                if (mLastData?.data != null) {
                    // 初始化 MediaProjection
                    mScreenCapture?.startRecorder(
                        mLastData?.resultCode!!,
                        mLastData?.data!!,
                        RecorderMode.ASYNC
                    )
                }
            }
        }

    /**
     * 音量调节操作
     * key + /- 音量加减 volume  actType 1 +  -1 -
     */
    private fun adjustVolume(actType: Int) {
        // Each unit of actType sends one down and up key pair through the activity's
        // dispatchKeyEvent. Callers pass +1 or -1, so each tap is one step. Zero takes the
        // decrease branch and sends no keys. Afterwards toggleFloatingControls runs, which fades
        // the overlay out when it is open.
        if (actType > 0) {
            // 音量增加
            for (i in 0 until actType) {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
            }
            analyticsEventHelper.quantityAnalytics("cloud_phone_inside_volume_up_execute")
        } else {
            // 音量减小
            for (i in 0 until Math.abs(actType)) {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
            }
            analyticsEventHelper.quantityAnalytics("cloud_phone_inside_volume_down_execute")
        }
        toggleFloatingControls()
    }

    /**
     * Wires view-model results and the foreground bus to actions. Restart success restarts the
     * stream through reStartPhone, root-change success requests the phone list again, and
     * screenshot results go to ScreenshotObserver.
     */
    override fun createObserver() {
        mViewModel.phoneCloudListResult.observe(this, FunctionObserver { resultState ->
            parseState(resultState, PhoneListObserver(this), PhoneCloudsErrorHandler)
        })
        mViewModel.restartResult.observe(this, FunctionObserver {
            parseState(it, {
                reStartPhone()
            }, RestartResultErrorHandler)
        })

        mViewModel.rootResult.observe(this, FunctionObserver {
            parseState(it, {
                mViewModel.getPhoneCloudList()
            }, RestartResultErrorHandler)
        })

        mViewModel.operateResult.observe(this, FunctionObserver {
            parseState(it, ScreenshotObserver(this), OperatePhoneErrorHandler)
        })

        mViewModel.checkResult.observe(this, FunctionObserver {
            // connectPhone → checkPhoneEnabled → this success branch → connectWithBean (image
            // version 2 and up) or connectTestSession → stopCloudPhone → message 106 →
            // startCloudPhone. The stored address of the phone is used.
            parseState(it, ConnectResultHandler(this)::handleConnectResult, CheckResultErrorObserver(this))
        })

        // Going to the background stops any recording and marks prompts as skipped. Coming back
        // calls connectPhone with the companion address, so the session is checked and started
        // again.
        LiveEventBus.get("app_on_foreground", Boolean::class.java).observe(this, FunctionObserver { isForeground ->
            if (!isForeground) {
                stopScreenRecording()
                promptSkippedInBackground = true
            } else {
                connectPhone(connectIp, connectPort, cloudPhoneId)
            }
        })
    }

    /**
     * Window flags first, then the click listeners, then data loading, which schedules the first
     * start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupWindow()
        actionClick()
        initData()
    }

    override fun layoutId(): Int = R.layout.cas_activity_fullscreen

    /**
     * The binder is cast with as?, so a binder of another type leaves mScreenCapture null. The
     * activity registers itself as the capture callback, which is how onRecordStarted and the
     * other record overrides are reached.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            mScreenCapture = (iBinder as? ScreenCaptureForegroundService.ScreenCaptureBinder)?.contract
            mScreenCapture?.setScreenCaptureCallback(this@CasCloudPhoneActivity)
        }

        // Android calls this only when the connection drops unexpectedly, not after unbindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            mScreenCapture = null
        }

    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so back never
     * reaches the default finish. It runs stopCloudPhoneAndFinish, which finishes only while
     * isStart is true.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopCloudPhoneAndFinish()
            }
        })
    }

    /**
     * Rebuilds the switch list from phoneList. Example: with current id 5 and entries 3 with time
     * left, 5, and 7 with none, lastPhoneList becomes [3], and phone 5's isRoot sets rootSwitch
     * and the root button backgrounds. If the current id is absent, rootSwitch keeps its previous
     * value.
     */
    internal fun refreshPhoneList() {
        mViewModel.lastPhoneList.clear()
        for (result in mViewModel.phoneList) {
            // Other phones with time left are offered for switching; the current phone sets
            // rootSwitch and the root backgrounds.
            if (cloudPhoneId != result.id && result.remainTime > 0) {
                mViewModel.lastPhoneList.add(result)
                continue
            }
            if (cloudPhoneId != result.id) continue
            rootSwitch = BooleanStatusType.getValue(result.isRoot)
            if (rootSwitch) {
                mDatabind.ctrView.ivItemRoot.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_green_bg)
                mDatabind.ctrView.rootSwitchH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_green_bg)
            } else {
                mDatabind.ctrView.ivItemRoot.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
                mDatabind.ctrView.rootSwitchH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            }
        }
        changePhoneAdapter.setList(mViewModel.lastPhoneList)
        mDatabind.ctrlPhoneList.adapter = changePhoneAdapter
    }

    /**
     * Posted 300 ms after an orientation change while the overlay is open. It drops and redraws
     * the blur from the current surface and shows the control layout for the new
     * requestedOrientation; any orientation other than portrait or reverse portrait counts as
     * landscape.
     */
    private fun restoreControls() {
        hideBlur()
        blurBackground()
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            mDatabind.ctrView.ctrViewLayoutH.visibility = View.VISIBLE
            mDatabind.ctrView.ctrViewLayout.visibility = View.GONE
        } else {
            mDatabind.ctrView.ctrViewLayout.visibility = View.VISIBLE
            mDatabind.ctrView.ctrViewLayoutH.visibility = View.GONE
        }
    }

    /**
     * Sends an operate request for the current phone only, with listPhoneId a one-element list and
     * action the given code. The result arrives through operateResult.
     */
    private fun takeScreenshot(type: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        val list = ArrayList<Int>()
        list.add(cloudPhoneId)
        map["listPhoneId"] = list
        map["action"] = type
        mViewModel.setOperatePhone(map)
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_screenshot_execute")
    }

    /**
     * Waits 500 ms after start success, then sends the local clipboard to the cloud phone.
     * Handler() binds to the calling thread's looper, here the main thread.
     */
    private fun postClipboardSync() {
        Handler().postDelayed({
            sendClipboardToCloud()
        }, 500)
    }

    /**
     * Sends only the first clip item's text, as UTF-8 bytes. No clip, or a first item without
     * text, sends nothing. Send failures are logged and dropped.
     */
    private fun sendClipboardToCloud() {
        val actClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (actClipboard.primaryClip == null || !actClipboard.hasPrimaryClip()) {
            return
        }
        val primaryClip = actClipboard.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            val textToPaste = actClipboard.primaryClip?.getItemAt(0)?.text ?: return
            try {
                cloudPhone?.sendClipboardData(
                    textToPaste.toString().toByteArray(Charsets.UTF_8)
                )
                "CloudPhone-sendClipboardData(): ${textToPaste?.length ?: 0}".logi()
            } catch (e: Exception) {
                ("CloudPhone-failed to set init clipboard data " + e.message).loge()
            }
        }
    }

    /**
     * Cloud-to-local direction. Decodes the bytes as UTF-8 and replaces the local primary clip
     * with plain text under a null label. A null array throws at the !!.
     */
    private fun syncClipboardFromCloud(data: ByteArray?) {
        val text = String(data!!, Charsets.UTF_8)
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Wraps the request in message 110, so the dialog is built on the handler's thread rather than
     * inside the client callback.
     */
    private fun sendPermissionRequestMsg(permissionRequest: CloudPhonePermissionInfo) {
        val message = Message()
        message.what = 110
        message.obj = permissionRequest
        handler.sendMessage(message)
    }

    /**
     * Registers the back callback and every overlay click. Portrait views and their H-suffixed
     * landscape copies get the same action, and both the icon and the label of each item respond.
     */
    private fun actionClick() {
        registerBackCallback()
        // Tapping the overlay's open area closes it again through the fade-out.
        mDatabind.ctrView.ctrViewLayout.clickNoRepeat(600L) { toggleFloatingControls() }
        mDatabind.ctrView.ctrViewLayoutH.clickNoRepeat(600L) { toggleFloatingControls() }
        // While dragging, onProgressChanged only updates texts and indicators. The stream changes
        // once, on release, through frameChangeDone with isSilent false, so the choice is sent to
        // analytics. initCodeView also moves both seek bars, keeping the two layouts in step.
        mDatabind.ctrView.frameSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                initCodeView(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                frameChangeDone(seekBar.progress, false)
            }
        })
        mDatabind.ctrView.frameSeekH.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                initCodeView(progress)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                frameChangeDone(seekBar.progress, false)
            }
        })
        // Each volume button steps once; see adjustVolume.
        mDatabind.ctrView.ivVolumeSubtract.clickNoRepeat { adjustVolume(-1) }
        mDatabind.ctrView.tvVolumeSubtract.clickNoRepeat { adjustVolume(-1) }

        mDatabind.ctrView.ivVolumeSubtractH.clickNoRepeat { adjustVolume(-1) }
        mDatabind.ctrView.tvVolumeSubtractH.clickNoRepeat { adjustVolume(-1) }

        mDatabind.ctrView.ivVolumeAdd.clickNoRepeat { adjustVolume(+1) }
        mDatabind.ctrView.tvVolumeAdd.clickNoRepeat { adjustVolume(+1) }

        mDatabind.ctrView.ivVolumeAddH.clickNoRepeat { adjustVolume(+1) }
        mDatabind.ctrView.tvVolumeAddH.clickNoRepeat { adjustVolume(+1) }

        // 切换手机
        mDatabind.ctrView.ivSwitchPhoneLayout.clickNoRepeat { toggleControlPanel(true) }
        mDatabind.ctrView.ivSwitchPhoneLayoutH.clickNoRepeat { toggleControlPanel(true) }

        mDatabind.ctrView.phoneCloudName.clickNoRepeat { toggleControlPanel(true) }
        mDatabind.ctrView.phoneCloudNameH.clickNoRepeat { toggleControlPanel(true) }

        // Tapping the open switch panel closes it and brings back the control layout for the
        // current orientation.
        mDatabind.ctrlHandoffPhoneLayout.clickNoRepeat {
            toggleControlPanel(true)
        }
        // Back, home and app-switch buttons send their key into the stream view; see sendBackKey.
        mDatabind.ctrView.ivItemReturn.clickNoRepeat { sendBackKey() }
        mDatabind.ctrView.tvItemReturn.clickNoRepeat { sendBackKey() }

        mDatabind.ctrView.ivReturnH.clickNoRepeat { sendBackKey() }
        mDatabind.ctrView.tvReturnH.clickNoRepeat { sendBackKey() }

        mDatabind.ctrView.ivItemHome.clickNoRepeat { sendHomeKey() }
        mDatabind.ctrView.tvItemHome.clickNoRepeat { sendHomeKey() }

        mDatabind.ctrView.ivHomeH.clickNoRepeat { sendHomeKey() }
        mDatabind.ctrView.tvHomeH.clickNoRepeat { sendHomeKey() }

        mDatabind.ctrView.ivItemSwitch.clickNoRepeat { sendMenuKey() }
        mDatabind.ctrView.tvItemSwitch.clickNoRepeat { sendMenuKey() }

        mDatabind.ctrView.ivSwitchH.clickNoRepeat { sendMenuKey() }
        mDatabind.ctrView.tvSwitchH.clickNoRepeat { sendMenuKey() }

        // Screenshot uses the SCREEN_CAP code of CloudPhoneIntent as the action.
        mDatabind.ctrView.ivItemScreenshot.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }
        mDatabind.ctrView.tvItemScreenshot.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }

        mDatabind.ctrView.ivScreenshotH.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }
        mDatabind.ctrView.tvScreenshotH.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }

        // Restart, reset and root each ask for confirmation in a dialog before calling the view
        // model.
        mDatabind.ctrView.ivItemRestart.clickNoRepeat { showRestartDialog() }
        mDatabind.ctrView.tvItemRestart.clickNoRepeat { showRestartDialog() }

        mDatabind.ctrView.ivRestartH.clickNoRepeat { showRestartDialog() }
        mDatabind.ctrView.tvRestartH.clickNoRepeat { showRestartDialog() }

        mDatabind.ctrView.ivItemRest.clickNoRepeat { showResetDialog() }
        mDatabind.ctrView.tvItemRest.clickNoRepeat { showResetDialog() }

        mDatabind.ctrView.ivRestH.clickNoRepeat { showResetDialog() }
        mDatabind.ctrView.tvRestH.clickNoRepeat { showResetDialog() }

        mDatabind.ctrView.ivItemRoot.clickNoRepeat { showRootDialog() }
        mDatabind.ctrView.tvItemRoot.clickNoRepeat { showRootDialog() }

        mDatabind.ctrView.rootSwitchH.clickNoRepeat { showRootDialog() }
        mDatabind.ctrView.tvRootH.clickNoRepeat { showRootDialog() }

        // Each tap builds a recorder float button and shows it in place of the main float button.
        mDatabind.ctrView.ivItemScreenRecorder.clickNoRepeat { initRecorderButton() }
        mDatabind.ctrView.tvItemScreenRecorder.clickNoRepeat { initRecorderButton() }

        mDatabind.ctrView.ivItemScreenRecorderH.clickNoRepeat { initRecorderButton() }
        mDatabind.ctrView.tvItemScreenRecorderH.clickNoRepeat { initRecorderButton() }
        // 手电筒
        mDatabind.ctrView.ivItemFlash.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.tvItemFlash.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.ivItemFlashH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.tvItemFlashH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }

        mDatabind.ctrView.ivItemSos.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.tvItemSos.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.ivItemSosH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.ctrView.tvItemSosH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        // The exit buttons take the same path as the back callback.
        mDatabind.ctrView.cloudPhoneExitSetting.clickNoRepeat {
            stopCloudPhoneAndFinish()
        }
        mDatabind.ctrView.cloudPhoneExitSettingH.clickNoRepeat {
            stopCloudPhoneAndFinish()
        }
        // 网络信息区域仅拦截点击
        mDatabind.ctrView.phoneCloudNet.clickNoRepeat(action = NoOpViewListener60)
        mDatabind.ctrView.ivPhoneSing.clickNoRepeat(action = NoOpViewListener61)
        mDatabind.ctrView.phoneWifiType.clickNoRepeat(action = NoOpViewListener62)
        mDatabind.ctrView.phoneCloudNetH.clickNoRepeat(action = NoOpViewListener63)
        mDatabind.ctrView.phoneWifiTypeH.clickNoRepeat(action = NoOpViewListener64)
        mDatabind.ctrView.ivPhoneSingH.clickNoRepeat(action = NoOpViewListener65)
        mDatabind.ctrView.phoneWifiH.clickNoRepeat(action = NoOpViewListener66)
    }

    /**
     * Applies a resolution code to the running stream. Example: the 1080 code sets resolutionStr
     * to 1080 and profile 0, saves 1080 as the user's resolution, sets the StreamSettings profile
     * and sends bitrate, stream_width and stream_height from getParams indices 0, 1 and 2. The 2K
     * code needs a user level above 0; otherwise the view returns to the current resolution, a
     * lock toast shows and nothing is sent. A code matching no case is applied as 720 with profile
     * 1.
     */
    private fun frameChangeDone(code: Int, isSilent: Boolean) {
        var resolutionStr = "720"
        var array = StreamParamUtil.getParams(mCodec, "720", "main")
        val apply: Boolean
        val profile: Int
        if (code == CasPhoneFrame.RESOLUTION_2K.code()) {
            val level = getUserInfoHelper().getUserInfo()?.level
            if (level != null && level > 0) {
                resolutionStr = "1440"
                array = StreamParamUtil.getParams(mCodec, "1440", "main")
                apply = true
                profile = 1
            } else {
                initCodeView(CasPhoneFrame.resolve(mMobileRes))
                getString(SdkR.string.app_frame_2k_lock_tips).toast()
                apply = false
                profile = 1
            }
        } else if (code == CasPhoneFrame.RESOLUTION_1080.code()) {
            resolutionStr = "1080"
            array = StreamParamUtil.getParams(mCodec, "1080", "main")
            profile = 0
            apply = true
        } else {
            if (code == CasPhoneFrame.RESOLUTION_720.code()) {
                array = StreamParamUtil.getParams(mCodec, "720", "main")
            } else if (code == CasPhoneFrame.RESOLUTION_360.code()) {
                resolutionStr = "360"
                array = StreamParamUtil.getParams(mCodec, "360", "main")
            } else if (code == CasPhoneFrame.RESOLUTION_240.code()) {
                resolutionStr = "240"
                array = StreamParamUtil.getParams(mCodec, "240", "main")
            }
            apply = true
            profile = 1
        }
        if (apply) {
            mMobileRes = resolutionStr
            getUserInfoHelper().saveResolution(mMobileRes)
            StreamSettings.getInstance().setProfile(profile)
            val map = HashMap<String, String>()
            map["bitrate"] = array[0]
            map["stream_width"] = array[1]
            map["stream_height"] = array[2]
            cloudPhone?.setMediaConfig(map)
            // isSilent is true for the automatic first apply, so only user choices are counted.
            if (!isSilent) {
                analyticsEventHelper.eventAnalytics(
                    "cloud_phone_inside_quality_execute",
                    "quality",
                    resolutionStr
                )
            }
        }
    }

    /**
     * Sets the resolution text and 2K lock icon in both layouts, moves both seek bars to the code
     * and redraws the indicator bars. The lock icon shows only for the 2K code when the user level
     * is null or not above 0. An unknown code leaves the texts as they were but still sets the
     * seek bar progress.
     */
    private fun initCodeView(code: Int) {
        if (code == CasPhoneFrame.RESOLUTION_2K.code()) {
            val level = getUserInfoHelper().getUserInfo()?.level
            if (level != null && level > 0) {
                mDatabind.ctrView.frame2KLock.visibility = View.INVISIBLE
                mDatabind.ctrView.frame2KLockH.visibility = View.INVISIBLE
            } else {
                mDatabind.ctrView.frame2KLock.visibility = View.VISIBLE
                mDatabind.ctrView.frame2KLockH.visibility = View.VISIBLE
            }
            mDatabind.ctrView.tvFrameChose.text = SdkR.string.app_frame_2k.toResString()
            mDatabind.ctrView.tvFrameChoseH.text = SdkR.string.app_frame_2k.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_1080.code()) {
            mDatabind.ctrView.frame2KLock.visibility = View.INVISIBLE
            mDatabind.ctrView.frame2KLockH.visibility = View.INVISIBLE
            mDatabind.ctrView.tvFrameChose.text = SdkR.string.app_frame_1080p.toResString()
            mDatabind.ctrView.tvFrameChoseH.text = SdkR.string.app_frame_1080p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_720.code()) {
            mDatabind.ctrView.frame2KLock.visibility = View.INVISIBLE
            mDatabind.ctrView.frame2KLockH.visibility = View.INVISIBLE
            mDatabind.ctrView.tvFrameChose.text = SdkR.string.app_frame_720p.toResString()
            mDatabind.ctrView.tvFrameChoseH.text = SdkR.string.app_frame_720p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_360.code()) {
            mDatabind.ctrView.frame2KLock.visibility = View.INVISIBLE
            mDatabind.ctrView.frame2KLockH.visibility = View.INVISIBLE
            mDatabind.ctrView.tvFrameChose.text = SdkR.string.app_frame_360p.toResString()
            mDatabind.ctrView.tvFrameChoseH.text = SdkR.string.app_frame_360p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_240.code()) {
            mDatabind.ctrView.frame2KLock.visibility = View.INVISIBLE
            mDatabind.ctrView.frame2KLockH.visibility = View.INVISIBLE
            mDatabind.ctrView.tvFrameChose.text = SdkR.string.app_frame_240p.toResString()
            mDatabind.ctrView.tvFrameChoseH.text = SdkR.string.app_frame_240p.toResString()
        }
        mDatabind.ctrView.frameSeek.progress = code
        mDatabind.ctrView.frameSeekH.progress = code
        updateFrameIndicators(code)
    }

    /**
     * Shows one more bar per step in both the hd and hdh rows: 240 none, 360 one, 720 two, 1080
     * three, 2K all four. Other codes change nothing.
     */
    private fun updateFrameIndicators(code: Int) {
        if (code == CasPhoneFrame.RESOLUTION_240.code()) {
            mDatabind.ctrView.hd1.visibility = View.INVISIBLE
            mDatabind.ctrView.hd2.visibility = View.INVISIBLE
            mDatabind.ctrView.hd3.visibility = View.INVISIBLE
            mDatabind.ctrView.hd4.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh1.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh2.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh3.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh4.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_360.code()) {
            mDatabind.ctrView.hd1.visibility = View.VISIBLE
            mDatabind.ctrView.hd2.visibility = View.INVISIBLE
            mDatabind.ctrView.hd3.visibility = View.INVISIBLE
            mDatabind.ctrView.hd4.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh1.visibility = View.VISIBLE
            mDatabind.ctrView.hdh2.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh3.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh4.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_720.code()) {
            mDatabind.ctrView.hd1.visibility = View.VISIBLE
            mDatabind.ctrView.hd2.visibility = View.VISIBLE
            mDatabind.ctrView.hd3.visibility = View.INVISIBLE
            mDatabind.ctrView.hd4.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh1.visibility = View.VISIBLE
            mDatabind.ctrView.hdh2.visibility = View.VISIBLE
            mDatabind.ctrView.hdh3.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh4.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_1080.code()) {
            mDatabind.ctrView.hd1.visibility = View.VISIBLE
            mDatabind.ctrView.hd2.visibility = View.VISIBLE
            mDatabind.ctrView.hd3.visibility = View.VISIBLE
            mDatabind.ctrView.hd4.visibility = View.INVISIBLE
            mDatabind.ctrView.hdh1.visibility = View.VISIBLE
            mDatabind.ctrView.hdh2.visibility = View.VISIBLE
            mDatabind.ctrView.hdh3.visibility = View.VISIBLE
            mDatabind.ctrView.hdh4.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_2K.code()) {
            mDatabind.ctrView.hd1.visibility = View.VISIBLE
            mDatabind.ctrView.hd2.visibility = View.VISIBLE
            mDatabind.ctrView.hd3.visibility = View.VISIBLE
            mDatabind.ctrView.hd4.visibility = View.VISIBLE
            mDatabind.ctrView.hdh1.visibility = View.VISIBLE
            mDatabind.ctrView.hdh2.visibility = View.VISIBLE
            mDatabind.ctrView.hdh3.visibility = View.VISIBLE
            mDatabind.ctrView.hdh4.visibility = View.VISIBLE
        }
    }

    /**
     * Paints the flash button orange when it is on and the SOS button red when it is on, in both
     * layouts. toggleSos calls it with the new states.
     */
    internal fun updateControlButtons(flashOn: Boolean, sosOn: Boolean) {
        if (flashOn) {
            mDatabind.ctrView.ivItemFlash.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_orange_bg)
            mDatabind.ctrView.ivItemFlashH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_orange_bg)
        } else {
            mDatabind.ctrView.ivItemFlash.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            mDatabind.ctrView.ivItemFlashH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
        }
        if (sosOn) {
            mDatabind.ctrView.ivItemSos.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_red_bg)
            mDatabind.ctrView.ivItemSosH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_red_bg)
        } else {
            mDatabind.ctrView.ivItemSos.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            mDatabind.ctrView.ivItemSosH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
        }
    }

    /**
     * The main float button opens or closes the overlay.
     */
    private fun onFloatButtonClick(v: View) {
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_float_button_click")
    }

    /**
     * Builds the recorder float window from its layout with edge snapping, right-or-top gravity
     * and a first border margin of 20 density-scaled pixels, then toggles it into view and wires
     * start, close and the timer area. The timer area stops recording; close only resets the
     * window through onRecordStopped.
     */
    private fun initRecorderButton() {
        val density = resources.displayMetrics.density
        recorderFloatButton = ScopeHelper.builder()
            .setLayout(R.layout.cas_screen_recorder_button_view)
            .setEnableEdgeAdsorption(true)
            .setEdgeOffset(30.0f)
            .setEnableAnimation(true)
            .setGravity(FxGravity.RIGHT_OR_TOP)
            .setBorderMargin(20 * density, 0.0f, 0.0f, 0.0f)
            .build()
            .toControl(this)
        toggleRecorderWindow()
        val recorderLayout = recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorder)
        recorderLayout?.findViewById<ImageView>(R.id.screenRecorderBtn)?.setOnClickListener { onRecorderClick(it) }
        recorderLayout?.findViewById<ImageView>(R.id.screenRecorderClose)?.setOnClickListener { onRecorderClose(it) }
        recorderLayout?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.setOnClickListener { onRecorderIconClick(it) }
    }

    private fun onRecorderClose(v: View) {
        onRecordStopped()
    }

    private fun onRecorderIconClick(view: View?) {
        // 录屏回收
        stopScreenRecording()
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON. setupWindow turns it on for the session and onDestroy
     * turns it off.
     */
    private fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        val window = activity.window
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Binds the recording service with BIND_AUTO_CREATE, which creates it if needed, and records
     * whether binding succeeded so stopScreenRecording knows to unbind. Then it launches the
     * system consent screen. The answer arrives in projectionLauncher; the binding completes
     * separately in mServiceConnection.
     */
    private fun requestScreenCapture(projectionLauncher: ActivityResultLauncher<Intent>) {
        // 获取 MediaProjectionManager
        mediaProjectionManager = getSystemService(MediaProjectionManager::class.java)
        isServiceBound = bindService(
            Intent(this, ScreenCaptureForegroundService::class.java),
            mServiceConnection,
            Context.BIND_AUTO_CREATE
        )

        // 请求录屏权限
        projectionLauncher.launch(mediaProjectionManager.createScreenCaptureIntent())
    }

    /**
     * 云手机连接状态监听器
     */
    inner class StateChangeListener : CloudPhoneStateListener {
        /**
         * Posts the state code in arg1 and its text in obj as message 103, so stateChange runs on
         * the handler's thread.
         */
        override fun onNotify(state: Int, msg: String) {
            val message = Message()
            message.what = 103
            message.arg1 = state
            message.obj = msg
            handler.sendMessage(message)
        }
    }

    /**
     * Maps client state codes to actions, named by their log texts. Most failure codes hide the
     * loader and open the finish dialog, whose button exits and closes the activity. 2048 is start
     * success. 5120 only restarts rtt polling. 3072 is logged only. 4096 uses the reconnect
     * dialog, which offers a restart instead of closing. Unknown codes are logged with their text.
     */
    private fun stateChange(code: Int, msg: String) {
        when (code) {
            769 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_SERVER_UNREACHABLE".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_connect_server_fail_tip_message.toResString(),
                    "CAS_SERVER_UNREACHABLE"
                )
                dismissLoading()
            }

            770 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_RESOURCE_IN_USING".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_resource_inusing_tip_message.toResString(),
                    "CAS_RESOURCE_IN_USING"
                )
                dismissLoading()
            }

            // Six codes share one branch and one message.
            1537, 1538, 1539, 1540, 1541, 1542 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_VERIFY_PARAMETER_MISSING".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_start_auth_fail_tip_message.toResString(),
                    "CAS_INVALID_CMD"
                )
                dismissLoading()
            }

            // The client is exited before the dialog. A failure there is logged and the dialog
            // still shows.
            1543 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_VERIFY_SESSION_ID_INVALID".loge()
                try {
                    cloudPhone?.exitCloudPhone()
                } catch (e: Exception) {
                    ("Stop cloud phone failed. " + e.message).loge()
                }
                showPromptFinishDialog(
                    SdkR.string.cas_phone_session_invalid_tip_message.toResString(),
                    "CAS_VERIFY_SESSION_ID_INVALID"
                )
                dismissLoading()
            }

            // Order on success: show the float button, start rtt polling, apply the media config,
            // hide both loaders, then sync the clipboard after 500 ms.
            2048 -> {
                showFloatButton()
                startSuccessThreadTask()
                updateMediaConfig(msg)
                dismissLoading()
                hideLoadingView()
                postClipboardSync()
                "CloudPhone-processStateChangeMsg（）：startSuccess".logi()
            }

            2308 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_PARAMETER_MISSING".loge()
                dismissLoading()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_start_fail_tip_message.toResString(),
                    "CAS_PARAMETER_MISSING"
                )
            }

            2560 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_CONNECT_LOST".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_reconnect_server_fail_tip_message.toResString(),
                    "CAS_SWITCH_FOREGROUND_SUCCESS"
                )
                dismissLoading()
            }

            3072 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_RECONNECT_SUCCESS".loge()
            }

            // playTimeout makes each later onResume post message 104, which only logs.
            3584 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_TRAIL_PLAY_TIMEOUT".loge()
                playTimeout = true
                dismissLoading()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_play_timeout_tip_message.toResString(),
                    "CAS_VERIFY_SESSION_ID_INVALID"
                )
            }

            3840 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_NOTOUCH_TIMEOUT".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_reconnect_server_fail_tip_message.toResString(),
                    "CAS_NOTOUCH_TIMEOUT"
                )
                dismissLoading()
            }

            4096 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_BACKGROUND_TIMEOUT".loge()
                showPromptDialog(SdkR.string.cas_phone_reconnect_server_fail_tip_message.toResString())
                dismissLoading()
            }

            4353 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_ENGINE_START_FAILED".loge()
                dismissLoading()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_start_fail_tip_message.toResString(),
                    "CAS_ENGINE_START_FAILED"
                )
            }

            5120 -> startSuccessThreadTask()

            8960 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_OTHERS_CONNECTED".loge()
                showPromptFinishDialog(
                    SdkR.string.app_cas_others_connected_prompt.toResString(),
                    "CAS_OTHERS_CONNECTED"
                )
                dismissLoading()
            }

            65535 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_INVALID_CMD".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_invalid_cmd_tip_message.toResString(),
                    "CAS_INVALID_CMD"
                )
                dismissLoading()
            }

            else -> {
                "CloudPhone-code:$code msg:$msg".loge()
            }
        }
    }

    /**
     * Blurs the top child of frameLayout into blurView, only when that child is a SurfaceView. An
     * empty frameLayout gives index -1, for which getChildAt returns null, so nothing happens and
     * blurView keeps its current visibility.
     */
    private fun blurBackground() {
        val topChild = mDatabind.frameLayout.getChildAt(mDatabind.frameLayout.childCount - 1)
        if (topChild is SurfaceView) {
            mDatabind.ctrView.blurView.visibility = View.VISIBLE
            BlurUtil.startBlur(this, topChild, mDatabind.ctrView.blurView, 10)
        }
    }

    private fun setupWindow() {
        setFullscreenFlags()
        setKeepScreenOn(this, true)

    }

    /**
     * Creates the main float button once, with edge snapping, left-or-top gravity and a first
     * border margin of 150 density-scaled pixels. Later calls only show the existing one. Its
     * iv_ctrl image also carries the signal icon set by updateSignalDisplay.
     */
    private fun showFloatButton() {
        if (mFloatingButton != null) {
            mFloatingButton?.show()
            return
        }
        val density = resources.displayMetrics.density
        mFloatingButton = ScopeHelper.builder()
            .setLayout(R.layout.cas_ctrl_button_view)
            .setEnableEdgeAdsorption(true)
            .setEdgeOffset(10.0f)
            .setEnableAnimation(true)
            .setGravity(FxGravity.LEFT_OR_TOP)
            .setBorderMargin(150 * density, 0.0f, 0.0f, 0.0f)
            .build()
            .toControl(this)
        mFloatingButton?.show()
        mFloatingButton?.view?.findViewById<ImageView>(R.id.iv_ctrl)?.setOnClickListener { onFloatButtonClick(it) }
    }

    private fun onRecorderClick(view: View?) {
        // 录屏开始
        checkAudioPermissions()
    }

    /**
     * The key pair goes to frameLayout's view tree, not through the activity, so the back callback
     * registered here does not see it. Then the overlay is toggled and the tap counted.
     */
    private fun sendBackKey() {
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_back_execute")
    }

    /**
     * Same pattern as sendBackKey, with the home key.
     */
    private fun sendHomeKey() {
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME))
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_home_execute")
    }

    private fun sendMenuKey() {
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_APP_SWITCH))
        mDatabind.frameLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_APP_SWITCH))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_menu_execute")
    }

    /**
     * Only confirm sends a reset for the current phone id.
     */
    private fun showResetDialog() {
        showMessageDialog(
            SdkR.string.app_initialization_tip.toResString(),
            showCancel = true,
            cancelable = true,
            callback = {
                if (it) {
                    val list = ArrayList<Int>()
                    list.add(cloudPhoneId)
                    mViewModel.setPhoneReset(list)
                    analyticsEventHelper.quantityAnalytics("cloud_phone_inside_initialize_execute")
                }
            },
        )
    }

    /**
     * Confirm sends a restart for the current id. restartResult success then calls reStartPhone,
     * which stops and restarts the stream.
     */
    private fun showRestartDialog() {
        showMessageDialog(
            SdkR.string.app_restart_tip.toResString(),
            showCancel = true,
            cancelable = true,
            callback = {
                if (it) {
                    val list = ArrayList<Int>()
                    list.add(cloudPhoneId)
                    mViewModel.setPhoneRestart(list)
                    analyticsEventHelper.quantityAnalytics("cloud_phone_inside_restart_execute")
                }
            },
        )
    }

    /**
     * The message and the requested value follow rootSwitch. When root is on it asks to turn it
     * off and sends the code for false. Success goes through rootResult, which requests the phone
     * list again.
     */
    private fun showRootDialog() {
        showMessageDialog(
            if (rootSwitch) SdkR.string.app_off_root.toResString() else SdkR.string.app_on_root.toResString(),
            callback = {
                if (it) {
                    val list = ArrayList<RootBean>()
                    list.add(RootBean(cloudPhoneId, BooleanStatusType.getCode(!rootSwitch)))
                    mViewModel.setRoot(list)
                    // The analytics status is the new state, the opposite of rootSwitch.
                    val status = if (!rootSwitch) "开启" else "关闭"
                    analyticsEventHelper.eventAnalytics("cloud_phone_set_root_switch_execute", "status", status)
                }
            },
        )
    }

    /**
     * toggleSos sets both flags; starting SOS clears isFlashOn.
     */
    internal var isFlashOn = false
    internal var isSosOn = false
    /**
     * Without CAMERA permission a dialog comes first, and confirm calls FlashlightHelper exactly
     * as the granted branch does: isFlashOn picks off or on. The callbacks get this activity so
     * they can update its state.
     */
    private fun toggleFlashlight() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            isPermissionPromptOpen = true
            showMessageDialog(
                SdkR.string.app_permission_flashlight.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = {
                    if (it) {
                        if (isFlashOn) {
                            FlashlightHelper.turnOffFlashlight(this@CasCloudPhoneActivity, callback = FlashlightOffCallback(this@CasCloudPhoneActivity))
                        } else {
                            FlashlightHelper.turnOnFlashlight(this@CasCloudPhoneActivity, callback = FlashlightOnCallback(this@CasCloudPhoneActivity))
                        }
                    } else {
                        this@CasCloudPhoneActivity.isPermissionPromptOpen = false
                    }
                },
            )
        } else {
            if (isFlashOn) {
                FlashlightHelper.turnOffFlashlight(this, callback = FlashlightOffCallback(this@CasCloudPhoneActivity))
            } else {
                FlashlightHelper.turnOnFlashlight(this, callback = FlashlightOnCallback(this@CasCloudPhoneActivity))
            }
        }
    }

    /**
     * Without CAMERA, confirm requests it and, once granted, calls toggleSos again, which then
     * takes the granted branch. With permission it either stops flashing and clears both flags, or
     * starts flashing and sets isSosOn only when the helper reports success.
     */
    private fun toggleSos() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            isPermissionPromptOpen = true
            showMessageDialog(
                SdkR.string.app_permission_flashlight.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = {
                    if (it) {
                        XXPermissions.with(this@CasCloudPhoneActivity).permission(Permission.CAMERA)
                            .request { _, allGranted ->
                                this@CasCloudPhoneActivity.isPermissionPromptOpen = false
                                if (allGranted) toggleSos()
                            }
                    } else {
                        this@CasCloudPhoneActivity.isPermissionPromptOpen = false
                    }
                },
            )
        } else {
            if (isSosOn) {
                FlashlightHelper.stopFlashing(this)
                isSosOn = false
                isFlashOn = false
                updateControlButtons(false, false)
            } else {
                FlashlightHelper.startFlashing(this) { success ->
                    if (success) {
                        isSosOn = true
                        isFlashOn = false
                        updateControlButtons(isFlashOn, isSosOn)
                    }
                }
            }
        }
    }

    /**
     * Runs after the 500 ms fade-out. Only then is the overlay set GONE, so the fade stays
     * visible; the blur is dropped and the main float button shown again.
     */
    private fun onFadeOutEnd(animator: Animator) {
        mDatabind.ctrView.root.visibility = View.GONE// 隐藏遮罩
        hideBlur()
        mFloatingButton?.show()
    }

    private fun hideBlur() {
        mDatabind.ctrView.blurView.visibility = View.GONE
    }

    /**
     * GONE means the overlay is closed: it hides the float button, blurs the stream, picks the
     * portrait or landscape layout from requestedOrientation and fades in over 500 ms. Otherwise
     * it fades out and onFadeOutEnd completes the close. A call during the fade-out still sees the
     * overlay visible and starts another fade-out.
     */
    private fun toggleFloatingControls() {
        if (mDatabind.ctrView.root.visibility == View.GONE) {
            mFloatingButton?.hide()
            blurBackground()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                mDatabind.ctrView.ctrViewLayoutH.visibility = View.VISIBLE
                mDatabind.ctrView.ctrViewLayout.visibility = View.GONE
            } else {
                mDatabind.ctrView.ctrViewLayoutH.visibility = View.GONE
                mDatabind.ctrView.ctrViewLayout.visibility = View.VISIBLE
            }
            mDatabind.ctrView.root.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .repeat(0)
                .playOn(mDatabind.ctrView.root)
        } else {
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .repeat(0)
                .onEnd { onFadeOutEnd(it) }
                .playOn(mDatabind.ctrView.root)
        }
    }

    /**
     * Opens or closes the phone switch panel. With no other phone in lastPhoneList it only shows a
     * toast. Opening hides both control layouts. Closing with isSplitMode true brings back the
     * layout for the current orientation; with false it hides the whole overlay.
     */
    internal fun toggleControlPanel(isSplitMode: Boolean) {
        if (mViewModel.lastPhoneList.isEmpty()) {
            SdkR.string.cas_not_phone_switch_tip.toResString().toast()
            return
        }
        if (mDatabind.ctrlHandoffPhoneLayout.visibility == View.GONE) {
            mDatabind.ctrlHandoffPhoneLayout.visibility = View.VISIBLE
            mDatabind.ctrView.ctrViewLayout.visibility = View.GONE
            mDatabind.ctrView.ctrViewLayoutH.visibility = View.GONE
        } else {
            mDatabind.ctrlHandoffPhoneLayout.visibility = View.GONE
            if (isSplitMode) {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    mDatabind.ctrView.ctrViewLayout.visibility = View.GONE
                    mDatabind.ctrView.ctrViewLayoutH.visibility = View.VISIBLE
                } else {
                    mDatabind.ctrView.ctrViewLayoutH.visibility = View.GONE
                    mDatabind.ctrView.ctrViewLayout.visibility = View.VISIBLE
                }
            } else {
                mDatabind.ctrView.root.visibility = View.GONE
                mDatabind.ctrView.ctrViewLayout.visibility = View.GONE
                mDatabind.ctrView.ctrViewLayoutH.visibility = View.GONE
            }

        }
    }

    /**
     * loadConnectExtras runs before startCloudPhone, which reads mDirect; the start is posted 500
     * ms later on the main looper. The phone list request goes out first and its result arrives
     * through phoneCloudListResult.
     */
    private fun initData() {
        mDatabind.setViewModel(mViewModel)

        mViewModel.getPhoneCloudList()
        loadConnectExtras()
        mDatabind.ctrView.phoneCloudName.text = mViewModel.phoneName
        mDatabind.ctrView.phoneCloudNameH.text = mViewModel.phoneName
        // Backed by private shared preferences named input_history.
        inputHistory = InputHistoryStore(getSharedPreferences("input_history", MODE_PRIVATE))
        Handler().postDelayed({ startCloudPhone() }, 500)
    }

    /** 记录连接信息，地址和端口都有效时才更新 */
    private fun saveConnectInfo(ip: String?, port: String?, phoneId: Int) {
        // Example: an empty port leaves all three fields unchanged, including the phone id.
        if (!ip.isNullOrEmpty() && !port.isNullOrEmpty()) {
            cloudPhoneId = phoneId
            connectIp = ip
            connectPort = port
        }
    }

    /**
     * Saves the address, then asks the view model whether the phone can be used; checkResult
     * carries the connection on.
     */
    internal fun connectPhone(ip: String?, port: String?, phoneId: Int) {
        saveConnectInfo(ip, port, phoneId)
        mViewModel.checkPhoneEnabled(phoneId)
    }

    private fun dismissPromptDialog() {
        reconnectDialog?.dismiss()
    }

    private fun dismissPromptFinishDialog() {
        finishDialog?.dismiss()
        "CloudPhone-dismissPromptFinishDialog（）".logi()
    }

    /**
     * Runs only when ip and port are both non-empty. Closes open prompts, shows the dialog loader
     * or the full-screen loading view, rewrites mDirect's address and session fields with a fresh
     * random UUID stripped of hyphens as session id, resets rotation and stops the client, so
     * waitForConnectReady restarts it.
     */
    internal fun connectTestSession(ip: String?, port: String?, showDialogLoading: Boolean) {
        if (!ip.isNullOrEmpty() && !port.isNullOrEmpty()) {
            dismissPromptFinishDialog()
            dismissPromptDialog()
            if (showDialogLoading) {
                showLoading()
            } else {
                showLoadingView()
            }
            mDirect?.connectIp = ip
            mDirect?.connectPort = port
            mDirect?.sessionId = Regex("-").replace(UUID.randomUUID().toString(), "")
            mDirect?.ticket = "ticket_xxxxxx"
            mDirect?.aesKey = "11111111111111111111111111111111"
            mDirect?.authTs = "987654321"
            rotation = 0
            stopCloudPhone()
        }
    }

    /**
     * Same sequence, with session id, ticket, key and timestamp taken from the server's
     * ConnectPhoneBean. It sets ip and port as given, without the emptiness check.
     */
    internal fun connectWithBean(ip: String?, port: String?, bean: ConnectPhoneBean, showDialogLoading: Boolean) {
        dismissPromptFinishDialog()
        dismissPromptDialog()
        if (showDialogLoading) {
            showLoading()
        } else {
            showLoadingView()
        }
        mDirect?.connectIp = ip
        mDirect?.connectPort = port
        mDirect?.sessionId = bean.sessionId
        mDirect?.ticket = bean.ticket
        mDirect?.aesKey = bean.aesKey
        mDirect?.authTs = bean.authTs
        rotation = 0
        stopCloudPhone()
    }

    /**
     * Changes only the address in mDirect and keeps its session fields. onNewIntent calls it after
     * replacing mDirect from the new extras.
     */
    private fun reconnect(ip: String?, port: String?, showDialogLoading: Boolean) {
        if (!ip.isNullOrEmpty() && !port.isNullOrEmpty()) {
            dismissPromptFinishDialog()
            dismissPromptDialog()
            if (showDialogLoading) {
                showLoading()
            } else {
                showLoadingView()
            }
            mDirect?.connectIp = ip
            mDirect?.connectPort = port
            rotation = 0
            stopCloudPhone()
        }
    }

    private var playTimeout: Boolean = false //  云手机试用结束

    /**
     * Hides the full-screen loading view and stops its animation; dismissLoading covers the dialog
     * loader from showLoading.
     */
    private fun hideLoadingView() {
        mDatabind.loadingView.visibility = View.GONE
        mDatabind.loading.cancelAnimation()
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, so a swipe shows them only
     * briefly, and lets content draw into the short-edge display cutout.
     */
    private fun setFullscreenFlags() {
        val window = window
        val params = window.attributes
        // 设置全屏标志
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 隐藏状态栏和导航栏
        val systemUiVisibility = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // 设置布局参数
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        window.attributes = params
    }

    private fun showLoadingView() {
        mDatabind.loadingView.visibility = View.VISIBLE
        mDatabind.loading.playAnimation()
    }

    private fun toggleRecorderWindow() {
        // When isShow() returns true, the recorder button is hidden and the main float button comes
        // back. Otherwise the main float button is hidden and the recorder is shown. The control
        // overlay is hidden in both cases.
        if (recorderFloatButton?.isShow() == true) {
            mDatabind.ctrView.root.visibility = View.GONE
            mFloatingButton?.show()
            recorderFloatButton?.hide()
        } else {
            mDatabind.ctrView.root.visibility = View.GONE
            mFloatingButton?.hide()
            recorderFloatButton?.show()
        }
    }

    /**
     * Restart is a stop whose idle wait sends message 106. Once isStart is false, stopCloudPhone
     * returns at once and nothing restarts.
     */
    private fun reStartPhone() {
        "CloudPhone-reStartPhone（）".logi()
        stopCloudPhone()
    }

    /**
     * Clears isStart first, so stopCloudPhone and waitForConnectReady stop acting for this
     * session. Then it ends rtt polling, exits and deinits the client. Exceptions are swallowed so
     * finishing still goes ahead.
     */
    private fun exitCloudPhone() {
        try {
            isStart = false
            isSuccessThread = false
            mShouldStopTask = true // 停止上一个任务
            cloudPhone?.exitCloudPhone()
            cloudPhone?.deinit()
            val phone = cloudPhone
            if (phone == null || phone.state != 1) {
                SystemClock.sleep(1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * stopRecorder is skipped when the service never connected.
     */
    private fun stopScreenRecording() {
        mScreenCapture?.stopRecorder()
        if (isServiceBound) {
            isServiceBound = false
            unbindService(mServiceConnection)
        }
    }

    /**
     * 应用在前台时显示重连弹框
     */
    private fun showPromptDialog(msg: String) {
        // While the app is in the background no dialog is shown; promptSkippedInBackground records that
        // one was skipped.
        if (!KtxAppLifeObserver.isForeground.value) {
            promptSkippedInBackground = true
            "CloudPhone-showPromptDialog（）:AppIsForeground".logi()
            return
        }
        // isPromptShowing is shared with showPromptFinishDialog, so only one of the two dialogs
        // is open at a time. It is cleared in each dialog's callback.
        if (!isPromptShowing && ActivityUtils.isActivityAlive(this)) {
            isPromptShowing = true
            // Confirm restarts the stream; cancel exits and closes the activity.
            reconnectDialog = showMessageDialog(
                msg,
                confirmBtn = SdkR.string.app_reconnect.toResString(),
                callback = { confirmed ->
                    isPromptShowing = false
                    if (confirmed) {
                        reStartPhone()
                    } else {
                        stopCloudPhoneAndFinish()
                    }
                },
            )
            "CloudPhone-showPromptDialog（）:isShow".logi()
            return
        }
        "CloudPhone-showPromptDialog（）:isShowPromptDialog".logi()
    }

    private var finishDialog: CommonDialog? = null
    /**
     * Single-button dialog. Whatever the answer, it clears isPromptShowing and runs
     * stopCloudPhoneAndFinish. It is skipped in the background like the reconnect prompt, and also
     * while any prompt is open, so the first error reported is the one shown.
     */
    private fun showPromptFinishDialog(msg: String, tag: String) {
        "CloudPhone-showPromptFinishDialog:$tag".logi()
        if (!KtxAppLifeObserver.isForeground.value) {
            promptSkippedInBackground = true
            "CloudPhone-showPromptFinishDialog（）:AppIsForeground".logi()
            return
        }
        if (isPromptShowing) {
            "CloudPhone-showPromptFinishDialog（）:isShowPromptDialog".logi()
            return
        }
        isPromptShowing = true
        finishDialog = showMessageDialog(
            msg,
            isSingle = true,
            callback = { confirmed ->
                isPromptShowing = false
                stopCloudPhoneAndFinish()
            },
        )

        "CloudPhone-showPromptFinishDialog（）:isShow".logi()
    }

    /**
     * 根据云手机旋转角度调整屏幕方向
     */
    fun applyRotation(newRotation: Int) {
        // Values above 24 are ignored, and an unchanged value does nothing. Example: 16 sets
        // reverse portrait, 8 sensor landscape and 3 reverse landscape; 0 and any other unlisted
        // value up to 24 set portrait. If the overlay is open and the switch panel closed,
        // restoreControls runs 300 ms later, after the orientation change.
        if (newRotation > 24) {
            return
        }
        if (phoneRotation != newRotation) {
            rotation = newRotation
            val orientation = when (newRotation) {
                1 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                2 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                3 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                8 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                16 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                24 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            requestedOrientation = orientation
            phoneRotation = newRotation
            if (mDatabind.ctrView.root.visibility == View.VISIBLE
                && mDatabind.ctrlHandoffPhoneLayout.visibility == View.GONE
            ) {
                Handler().postDelayed({ restoreControls() }, 300)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (playTimeout) {
            val message = Message()
            message.what = 104
            handler.sendMessage(message)
        }
    }

    /**
     * Ends rtt polling after its current wait; resuming does not restart it.
     */
    override fun onPause() {
        super.onPause()
        mShouldStopTask = true
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * super.onDestroy runs in finally, so it still runs if unbinding throws. A running recording
     * is stopped and a saved toast shown; otherwise a bound service is only unbound.
     */
    override fun onDestroy() {
        try {
            setKeepScreenOn(this, false)
            if (isRecording) {
                stopScreenRecording()
                Toast.makeText(this, "Recording was saved...", Toast.LENGTH_SHORT).show()
            } else if (isServiceBound) {
                stopScreenRecording()
            }
        } finally {
            super.onDestroy()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * A new launch intent while this activity exists replaces mDirect, the phone id and the name
     * from its extras, then reconnects to the new address.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras
        if (extras != null) {
            mDirect = extras.getParcelable("CasConnectorInfo_Key")
            cloudPhoneId = extras.getInt("cloud_phone_id")
            saveConnectInfo(mDirect?.connectIp, mDirect?.connectPort, cloudPhoneId)
            mViewModel.phoneName = extras.getString("cloud_phone_name").toString()
            reconnect(mDirect?.connectIp, mDirect?.connectPort, false)
        }
    }

    /**
     * Formats the elapsed milliseconds with TimeUtils into the timer text.
     */
    override fun onRecordDuration(duration: Long) {
        recorderFloatButton?.view?.findViewById<TextView>(R.id.screenRecorderTime)?.text =
            TimeUtils.getMillisecondToMinutesSecond(duration)
    }

    /**
     * Returns the recorder window to its idle look and brings back the main float button, as
     * onRecordStopped does, and also resets the window background and shows an error toast.
     */
    @SuppressLint("CutPasteId")
    override fun onRecordError(exception: Exception) {
        isRecording = false
        recorderFloatButton?.hide()
        recorderFloatButton?.view?.setBackgroundResource(SdkR.drawable.shape_transparent_black_30_radius_bg)
        recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderBtn)?.visibility = View.VISIBLE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderClose)?.visibility = View.VISIBLE
        recorderFloatButton?.view?.findViewById<TextView>(R.id.screenRecorderTime)?.text = "00:00"
        mFloatingButton?.show()
        SdkR.string.app_recording_error.toResString().toast()
    }

    /**
     * Hides start and close and shows the timer, so the timer area becomes the stop control.
     */
    override fun onRecordStarted() {
        isRecording = true
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderBtn)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderClose)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.visibility = View.VISIBLE
    }

    /**
     * Idle look: window hidden, start and close visible, timer back to 00:00, main float button
     * shown. Also used after denied permissions and by the close button.
     */
    @SuppressLint("CutPasteId")
    override fun onRecordStopped() {
        isRecording = false
        recorderFloatButton?.hide()
        recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderBtn)?.visibility = View.VISIBLE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderClose)?.visibility = View.VISIBLE
        recorderFloatButton?.view?.findViewById<TextView>(R.id.screenRecorderTime)?.text = "00:00"
        mFloatingButton?.show()
    }

    /**
     * Handles both the activity's own codes and the cloud phone's. Only grantResults[0] is read,
     * so for the foreground-service request the first permission decides. 1001 and 1002 start
     * capture or reset the recorder. Codes 1, 2 and 4 send the answer back to the client; with no
     * client nothing is sent. Any answer clears isPermissionPromptOpen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isPermissionPromptOpen = false
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestScreenCapture(projectionLauncher)
            } else {
                onRecordStopped()
            }
        }
        if (requestCode == FOREGROUND_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestScreenCapture(projectionLauncher)
            } else {
                onRecordStopped()
            }
        }
        val phone = cloudPhone ?: return
        // 云手机申请的相机、麦克风、定位权限结果回传
        if ((requestCode == 1 || requestCode == 2 || requestCode == 4)
            && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            phone.sendPermissionResult(requestCode, PackageManager.PERMISSION_GRANTED)
        } else if (requestCode == 1 || requestCode == 2 || requestCode == 4) {
            phone.sendPermissionResult(requestCode, PackageManager.PERMISSION_DENIED)
        }
    }

    private var inputHistory: InputHistoryStore? = null

    /** 后台时未能显示的弹框 */
    private var promptSkippedInBackground = false

    /** 是否正在显示提示弹框 */
    private var isPromptShowing = false

    /** 是否申请权限 */
    private var isPermissionPromptOpen = false

    // 录屏权限请求码
    private val STORAGE_PERMISSION_REQUEST = 1001
    /**
     * Codes 1001 and 1002 stay apart from the cloud phone's 1, 2 and 4, which arrive in the same
     * onRequestPermissionsResult.
     */
    private val FOREGROUND_PERMISSION_REQUEST = 1002

}
