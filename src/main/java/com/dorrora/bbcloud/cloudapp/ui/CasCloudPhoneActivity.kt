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
import com.dorrora.bbcloud.common_res.view.dialog.CommonDialog
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.appenum.BooleanStatusType
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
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
import com.hjq.permissions.OnPermissionCallback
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.InputHistoryStore
import settings.StreamSettings
import java.util.UUID
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

@StatusBar
@Route(path = "/app/activity/CasCloudPhone")
class CasCloudPhoneActivity : BaseAutoSizeCloseActivity<CaseCloudPhoneViewModel, CasActivityFullscreenBinding>(),
    ScreenCaptureCallback {

    /**
     * Companion fields are static, so they outlive this activity instance. A new instance, or the
     * foreground reconnect, starts from the last saved phone.
     */
    companion object {
        private var cloudPhoneId: Int = 0 // 记录当前连接的云手机ID
        private var connectIp: String = ""// 记录当前连接的云手机地址
        private var connectPort: String = ""// 记录当前连接的云手机端口
    }


    private var mCommonDialogA: CommonDialog? = null// 弹框
    private var recorderFloatButton: y6.b<Activity>? = null// 录屏悬浮按钮
    private lateinit var mediaProjectionManager: MediaProjectionManager
    private var mLastData: ActivityResult? = null
    private var isRecording: Boolean = false
    private var mScreenCapture: ScreenCaptureInterface? = null
    private var isServiceBound: Boolean = false

    private var phoneRotation = -1

    private var mDirect: CasConnectInfo? = null

    private var rotation: Int = 0
    private var displayMode: Int = 0
    private var deviceType: Int = 0

    private val changePhoneAdapter by lazy {
        ChangeCloudPhoneAdapter().apply {
            // Switching keeps the current connectIp and connectPort and changes only the phone id.
            setNbOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as PhoneCloudResponse
                toggleControlPanel(false)
                connectPhone(connectIp, connectPort, item.id)
            }
        }
    }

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
                102 -> showPromptFinishDialog(
                    SdkR.string.cas_phone_connect_server_fail_tip_message.toResString(),
                    msg.toString()
                )
                103 -> stateChange(msg.arg1, msg.obj as String)
                104 -> "CloudPhone-play_timeout".loge()
                105 -> showPromptDialog(SdkR.string.cas_phone_reconnect_server_fail_tip_message.toResString())
                106 -> {
                    // 云手机已退出后重新启动
                    if (msg.arg1 == defaultPhoneId) {
                        isPromptDialogShow = false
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
        override fun onOrientationChange(orientation: Int) {
            val message = Message()
            message.what = 100
            message.arg1 = orientation
            handler.sendMessage(message)
        }

    }

    private var isShotTime = 5
    private var oldRtt = -1

    @SuppressLint("SetTextI18n")
    private fun updateSignalDisplay(rtt: Int?) {
        // A null or repeated rtt is dropped without counting. oldRtt only changes when a value is
        // shown, so a value equal to the last shown one never counts.
        if (rtt == null || rtt == oldRtt) return
        val ctrlIv = mFloatingButton?.view?.findViewById<ImageView>(R.id.iv_ctrl)
        // isShotTime starts at 5, so the first new value shows at once. After that, five more
        // changed values are counted and the sixth is shown. Polled every 500 ms, the label
        // changes at most once per 3 s.
        if (isShotTime >= 5) {
            isShotTime = 0
            oldRtt = rtt
            mDatabind.includeCtrl.phoneWifi.text = "${rtt}ms"
            mDatabind.includeCtrl.phoneWifiH.text = "${rtt}ms"
            // Bands: above 800 ms is red, 201 to 800 ms is orange, 200 ms and below is green. For
            // example, 800 is orange and 200 is green.
            when {
                rtt > 800 -> { // 信号弱
                    mDatabind.includeCtrl.phoneWifi.setTextColor(ResR.color.public_FF0000.toColorInt())
                    mDatabind.includeCtrl.phoneWifiH.setTextColor(ResR.color.public_FF0000.toColorInt())
                    mDatabind.includeCtrl.ivPhoneSing.setImageResource(ResR.drawable.ic_signal_strong_red)
                    mDatabind.includeCtrl.ivPhoneSingH.setImageResource(ResR.drawable.ic_signal_strong_red)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_weak)
                }
                rtt > 200 -> { // 信号中
                    mDatabind.includeCtrl.phoneWifi.setTextColor(ResR.color.public_FFaF03.toColorInt())
                    mDatabind.includeCtrl.phoneWifiH.setTextColor(ResR.color.public_FFaF03.toColorInt())
                    mDatabind.includeCtrl.ivPhoneSing.setImageResource(ResR.drawable.ic_signal_strong_orange)
                    mDatabind.includeCtrl.ivPhoneSingH.setImageResource(ResR.drawable.ic_signal_strong_orange)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_middle)
                }
                else -> { // 信号强
                    mDatabind.includeCtrl.phoneWifi.setTextColor(ResR.color.public_green.toColorInt())
                    mDatabind.includeCtrl.phoneWifiH.setTextColor(ResR.color.public_green.toColorInt())
                    mDatabind.includeCtrl.ivPhoneSing.setImageResource(ResR.drawable.ic_phone_sing)
                    mDatabind.includeCtrl.ivPhoneSingH.setImageResource(ResR.drawable.ic_phone_sing)
                    ctrlIv?.setImageResource(ResR.drawable.ic_signal_strong)
                }
            }
        } else {
            isShotTime++
        }
    }


    private var mCodec: String = "h265"
    private var mMobileRes: String = "720"
    private val gson = Gson()
    private fun startCloudPhone() {
        try {
            "CloudPhone-startCloudPhone（）：isStart".logi()
            isStart = true
            applyRotation(rotation)
            cloudPhone = CloudPhoneManager.createCloudPhoneInstance()
            cloudPhone?.setDisplayMode(CloudPhoneParas.DisplayMode.DISPLAY_MODE_FILL)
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
            // A map passed in through the intent is kept, but the frame type, quality and physical
            // size below always overwrite those keys.
            if (mMediaConfig == null) {
                mMediaConfig = hashMapOf()
            }
            // H.265 is requested only when the device supports it, otherwise H.264.
            if (CasConfig.isH265Supported()) {
                mMediaConfig!!["frame_type"] = "h265"
            } else {
                mMediaConfig!!["frame_type"] = "h264"
            }
            mMediaConfig!!["quality"] = "best"
            val displayMetrics = DisplayMetrics()
            // getRealMetrics includes the area under the system bars, so the full panel size is
            // reported.
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            mMediaConfig!!["physical_width"] = displayMetrics.widthPixels.toString()
            mMediaConfig!!["physical_height"] = displayMetrics.heightPixels.toString()
            cloudPhone?.setMediaConfig(mMediaConfig)
            val params = hashMapOf<String, String>()
            // mDirect comes from the intent. If it is absent, the NullPointerException is caught
            // by the Exception branch and shows the start failure dialog.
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
            cloudPhone?.startCloudPhone(this, mDatabind.cloudPhoneLayout, params)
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

    @Suppress("UNCHECKED_CAST")
    private fun loadConnectExtras() {
        val bundle = intent.extras
        bundle?.let {
            mDirect = it.getParcelable("CasConnectorInfo_Key")
            cloudPhoneId = it.getInt("cloud_phone_id")
            mViewModel.phoneName = it.getString("cloud_phone_name").toString()
            displayMode = it.getInt("display_mode")
            deviceType = it.getInt("device_type")
            mMediaConfig = it.getSerializable("media_config") as HashMap<String, String>?
            saveConnectInfo(
                mDirect?.connectIp,
                mDirect?.connectPort,
                cloudPhoneId
            )
        }
    }

    private fun handlePermissionMsg(permissionRequest: CloudPhonePermissionInfo?) {
        permissionRequest?.let { request ->
            val msg = when (request.b()) {
                1 -> SdkR.string.app_cloud_phone_camera.toResString()
                2 -> SdkR.string.app_cloud_phone_microphone.toResString()
                4 -> SdkR.string.app_cloud_phone_location.toResString()
                else -> ""
            }
            // Only one permission prompt is open at a time. The gate clears on decline or when a
            // permission result arrives.
            if (isPromptDialog) {
                return
            }
            isPromptDialog = true
            showMessageDialog(
                msg,
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = { sure: Boolean ->
                    if (sure) {
                        ActivityCompat.requestPermissions(
                            this@CasCloudPhoneActivity,
                            request.a(),
                            request.b()
                        )
                    } else {
                        isPromptDialog = false
                    }
                },
            )
        }
    }

    private var isCodeChange: Boolean = true
    private fun updateMediaConfig(msg: String) {
        if (mMediaConfig == null) {
            mMediaConfig = hashMapOf()
        }
        // The first call after start applies the saved resolution silently (no analytics) and
        // updates the seek bar views. Later calls only read the reported config.
        if (isCodeChange) {
            isCodeChange = false
            mMobileRes = getUserInfoHelper().getResolution()
            initCodeView(CasPhoneFrame.resolve(mMobileRes))
            frameChangeDone(CasPhoneFrame.resolve(mMobileRes), true)
        } else {
            val data = gson.fromJson(msg, HashMap<String, Any>().javaClass)// 将JSON字符串转换为数据对象
            // Gson parses untyped JSON numbers as Double. For example, {"width":720} gives 720.0,
            // which becomes "720".
            mMobileRes = (data["width"] as Double?)?.toInt().toString()
            mCodec = data["frame_type"] as String
        }
    }

    // 启动成功
    private var isSuccessThread: Boolean = false //启动成功
    private var mShouldStopTask: Boolean = true
    private fun startSuccessThreadTask() {
        isSuccessThread = true
        mShouldStopTask = false // 重置标志，允许新个任务执行

        // lifecycleScope cancels the loop when the activity is destroyed. onPause, stopCloudPhone
        // and exitCloudPhone end it earlier through mShouldStopTask. Resuming does not restart it;
        // only state 2048 or 5120 does.
        lifecycleScope.launch { // 使用 lifecycleScope
            while (!mShouldStopTask) {
                delay(500)
                updateSignalDisplay(cloudPhone?.rtt)
            }
        }
    }

    private fun requestStoragePermissions() {
        // Below Q, both storage permissions are needed. On Q to S_V2 only read is requested, and
        // on TIRAMISU capture starts directly. Above TIRAMISU the foreground service permissions
        // are requested each time; permissions already granted come back granted without a dialog.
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
        // isStart is false after exitCloudPhone, so a late reconnect, restart or foreground event
        // does nothing once exit has begun. startCloudPhone sets it back to true.
        if (!isStart) {
            "CloudPhone-stopCloudPhone（）：isStopCloudPhone".logi()
            return
        }
        // applyRotation runs before the teardown so requestedOrientation already matches the
        // stored rotation when the new session starts. Callers reset rotation to 0 before calling
        // here.
        try {
            applyRotation(rotation)
            isSuccessThread = false
            mShouldStopTask = true
            cloudPhone?.exitCloudPhone()
            cloudPhone?.deinit()
            while (true) {
                val phone = cloudPhone
                if (phone != null && phone.state == 1) {
                    "CloudPhone-stopCloudPhone（）：connectReady".logi()
                    handler.sendMessage(Message().apply {
                        what = 106
                        arg1 = defaultPhoneId
                    })
                    return
                }
                SystemClock.sleep(1)
            }
        } catch (e: Exception) {
            hideLoadingView()
            dismissLoading()
            finish()
        }
    }

    private fun stopCloudPhoneAndFinish() {
        FlashlightHelper.release(this@CasCloudPhoneActivity) { _, _ -> }
        // Exit and finish happen only while a session is allowed to stop. The flashlight is
        // released either way.
        if (isStart) {
            exitCloudPhone()
            analyticsEventHelper.quantityAnalytics("cloud_phone_inside_exit_execute")
            finish()
        }
    }

    private fun checkAudioPermissions() {
        if (!XXPermissions.isGranted(
                this,
                Permission.RECORD_AUDIO,
                Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            isPromptDialog = true
            showMessageDialog(
                SdkR.string.app_permission_transcribe.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = { isTrue ->
                    if (isTrue) {
                        XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
                            .request(object : OnPermissionCallback {
                                // Audio grant and denial both continue to the storage step, so
                                // recording can go ahead without the microphone.
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    all: Boolean
                                ) {
                                    requestStoragePermissions()
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    never: Boolean
                                ) {
                                    requestStoragePermissions()
                                }
                            })
                    } else {
                        isPromptDialog = false
                    }
                },
            )
        } else {
            XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        requestStoragePermissions()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        requestStoragePermissions()
                    }
                })
        }
    }

    private var cloudPhone: ICloudPhone? = null
    private var isStart: Boolean = true // 是否允许停止/重启云手机

    private val defaultPhoneId = 1       // APP启动默认连接手机id
    private var rootSwitch: Boolean = true

    private var mFloatingButton: y6.b<Activity>? = null // 悬浮按钮
    private var mMediaConfig: HashMap<String, String>? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED. As a property
     * initializer, it runs while the activity is constructed.
     */
    private val projectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mLastData = it
            if (it != null && it.resultCode == Activity.RESULT_OK) {
                // mScreenCapture is set only in onServiceConnected. If the binding has not
                // connected yet, the safe call skips the start.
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
        // The sign picks the direction and the magnitude gives the number of key presses. For
        // example, -1 sends one down/up pair of VOLUME_DOWN, and 0 sends nothing but still logs a
        // volume-down event.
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

    override fun createObserver() {
        mViewModel.phoneListResult.observe(this) { resultState ->
            parseState(resultState, {
                refreshPhoneList()
            }, { })
        }
        mViewModel.restartResult.observe(this) {
            parseState(it, {
                // After a server-side restart succeeds, the stream is torn down and started again
                // through the stop/106 path.
                reStartPhone()
            }, { })
        }

        mViewModel.rootResult.observe(this) {
            // Root changes are re-read from the phone list, which refreshes rootSwitch and the
            // root button backgrounds.
            parseState(it, {
                mViewModel.getPhoneCloudList()
            }, { })
        }

        mViewModel.connectResult.observe(this) {
            // connectPhone → connectCloudPhone → this success branch → connectWithBean →
            // stopCloudPhone → message 106 → startCloudPhone. The stored address is reused and
            // only the session fields come from the bean.
            parseState(it, { result ->
                connectWithBean(connectIp, connectPort, result, false)
            }, {
                showPromptFinishDialog(SdkR.string.cas_phone_connect_server_fail_tip_message.toResString(), "")
            })
        }

        // Going to the background stops any recording and records that a dialog may have been
        // skipped. Coming back reconnects to the phone saved in the companion fields.
        LiveEventBus.get("app_on_foreground", Boolean::class.java).observe(this) { isForeground ->
            if (!isForeground) {
                stopScreenRecording()
                isPromptDialogShow = true
            } else {
                connectPhone(connectIp, connectPort, cloudPhoneId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupWindow()
        actionClick()
        initData()
    }

    override fun layoutId(): Int = R.layout.cas_activity_fullscreen

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            mScreenCapture = (iBinder as? ScreenCaptureForegroundService.ScreenCaptureBinder)?.contract
            mScreenCapture?.setScreenCaptureCallback(this@CasCloudPhoneActivity)
        }

        override fun onServiceDisconnected(p0: ComponentName?) {
            mScreenCapture = null
        }

    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopCloudPhoneAndFinish()
            }
        })
    }

    private fun refreshPhoneList() {
        mViewModel.switchPhoneList.clear()
        for (result in mViewModel.phoneList) {
            // Other phones with time left are offered for switching. Every other entry (the
            // current phone, or one with no time left) sets rootSwitch and the root backgrounds,
            // and the last such entry wins.
            if (cloudPhoneId != result.id && result.remainTime > 0) {
                mViewModel.switchPhoneList.add(result)
                continue
            }
            rootSwitch = BooleanStatusType.getValue(result.isRoot)
            if (rootSwitch) {
                mDatabind.includeCtrl.ivItemRoot.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_green_bg)
                mDatabind.includeCtrl.rootSwitchH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_green_bg)
            } else {
                mDatabind.includeCtrl.ivItemRoot.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
                mDatabind.includeCtrl.rootSwitchH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            }
        }
        changePhoneAdapter.setList(mViewModel.switchPhoneList)
        mDatabind.rvPhoneList.adapter = changePhoneAdapter
    }

    private fun restoreControls() {
        hideBlur()
        blurBackground()
        // requestedOrientation 1 and 9 are the portrait constants and use ctrViewLayout. Every
        // other value uses the landscape panel ctrViewLayoutH.
        if (requestedOrientation != 1 && requestedOrientation != 9) {
            mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.VISIBLE
            mDatabind.includeCtrl.ctrViewLayout.visibility = View.GONE
        } else {
            mDatabind.includeCtrl.ctrViewLayout.visibility = View.VISIBLE
            mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.GONE
        }
    }

    private fun takeScreenshot(type: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        val list = ArrayList<Int>()
        // The action request always targets a list holding only the current phone id.
        list.add(cloudPhoneId)
        map["listPhoneId"] = list
        map["action"] = type
        mViewModel.phoneAction(map)
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_screenshot_execute")
    }

    private fun postClipboardSync() {
        Handler().postDelayed({
            sendClipboardToCloud()
        }, 500)
    }

    private fun sendClipboardToCloud() {
        val actClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Only the text of the first clip item is sent, encoded as UTF-8 bytes.
        if (actClipboard.primaryClip == null || !actClipboard.hasPrimaryClip()) {
            return
        }
        val primaryClip = actClipboard.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            val textToPaste = actClipboard.primaryClip?.getItemAt(0)?.text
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

    private fun syncClipboardFromCloud(data: ByteArray?) {
        // Expects non-null data from the clipboard listener; null throws here.
        val text = String(data!!, Charsets.UTF_8)
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    private fun sendPermissionRequestMsg(permissionRequest: CloudPhonePermissionInfo) {
        val message = Message()
        message.what = 110
        message.obj = permissionRequest
        handler.sendMessage(message)
    }

    private fun actionClick() {
        registerBackCallback()
        mDatabind.includeCtrl.ctrViewLayout.clickNoRepeat(600L) { toggleFloatingControls() }
        mDatabind.includeCtrl.ctrViewLayoutH.clickNoRepeat(600L) { toggleFloatingControls() }
        mDatabind.includeCtrl.sbFrame.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Dragging only updates the label and bars. The stream changes once, when the finger
            // lifts. Seek bar progress values must match the CasPhoneFrame codes.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                initCodeView(progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (p0 == null) {
                    return
                }
                frameChangeDone(p0.progress, false)
            }
        })
        mDatabind.includeCtrl.sbFrameH.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                initCodeView(progress)

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (p0 == null) {
                    return
                }
                frameChangeDone(p0.progress, false)
            }
        })
        mDatabind.includeCtrl.ivVolumeSubtract.clickNoRepeat { adjustVolume(-1) }
        mDatabind.includeCtrl.tvVolumeSubtract.clickNoRepeat { adjustVolume(-1) }

        mDatabind.includeCtrl.ivVolumeSubtractH.clickNoRepeat { adjustVolume(-1) }
        mDatabind.includeCtrl.tvVolumeSubtractH.clickNoRepeat { adjustVolume(-1) }

        mDatabind.includeCtrl.ivVolumeAdd.clickNoRepeat { adjustVolume(+1) }
        mDatabind.includeCtrl.tvVolumeAdd.clickNoRepeat { adjustVolume(+1) }

        mDatabind.includeCtrl.ivVolumeAddH.clickNoRepeat { adjustVolume(+1) }
        mDatabind.includeCtrl.tvVolumeAddH.clickNoRepeat { adjustVolume(+1) }

        // 切换手机
        mDatabind.includeCtrl.ivSwitchPhoneLayout.clickNoRepeat { toggleControlPanel(true) }
        mDatabind.includeCtrl.ivSwitchPhoneLayoutH.clickNoRepeat { toggleControlPanel(true) }

        mDatabind.includeCtrl.phoneCloudName.clickNoRepeat { toggleControlPanel(true) }
        mDatabind.includeCtrl.phoneCloudNameH.clickNoRepeat { toggleControlPanel(true) }

        mDatabind.ctrlHandoffPhoneLayout.clickNoRepeat {
            toggleControlPanel(true)
        }
        mDatabind.includeCtrl.ivItemReturn.clickNoRepeat { sendBackKey() }
        mDatabind.includeCtrl.tvItemReturn.clickNoRepeat { sendBackKey() }

        mDatabind.includeCtrl.ivReturnH.clickNoRepeat { sendBackKey() }
        mDatabind.includeCtrl.tvReturnH.clickNoRepeat { sendBackKey() }

        mDatabind.includeCtrl.ivItemHome.clickNoRepeat { sendHomeKey() }
        mDatabind.includeCtrl.tvItemHome.clickNoRepeat { sendHomeKey() }

        mDatabind.includeCtrl.ivHomeH.clickNoRepeat { sendHomeKey() }
        mDatabind.includeCtrl.tvHomeH.clickNoRepeat { sendHomeKey() }

        mDatabind.includeCtrl.ivItemSwitch.clickNoRepeat { sendMenuKey() }
        mDatabind.includeCtrl.tvItemSwitch.clickNoRepeat { sendMenuKey() }

        mDatabind.includeCtrl.ivSwitchH.clickNoRepeat { sendMenuKey() }
        mDatabind.includeCtrl.tvSwitchH.clickNoRepeat { sendMenuKey() }

        mDatabind.includeCtrl.ivItemScreenshot.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }
        mDatabind.includeCtrl.tvItemScreenshot.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }

        mDatabind.includeCtrl.ivScreenshotH.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }
        mDatabind.includeCtrl.tvScreenshotH.clickNoRepeat { takeScreenshot(CloudPhoneIntent.SCREEN_CAP.code()) }

        mDatabind.includeCtrl.ivItemRestart.clickNoRepeat { showRestartDialog() }
        mDatabind.includeCtrl.ivItemRestart.clickNoRepeat { showRestartDialog() }

        mDatabind.includeCtrl.ivRestartH.clickNoRepeat { showRestartDialog() }
        mDatabind.includeCtrl.tvRestartH.clickNoRepeat { showRestartDialog() }

        mDatabind.includeCtrl.ivItemRest.clickNoRepeat { showResetDialog() }
        mDatabind.includeCtrl.tvItemRest.clickNoRepeat { showResetDialog() }

        mDatabind.includeCtrl.ivRestH.clickNoRepeat { showResetDialog() }
        mDatabind.includeCtrl.tvRestH.clickNoRepeat { showResetDialog() }

        mDatabind.includeCtrl.ivItemRoot.clickNoRepeat { showRootDialog() }
        mDatabind.includeCtrl.tvItemRoot.clickNoRepeat { showRootDialog() }

        mDatabind.includeCtrl.rootSwitchH.clickNoRepeat { showRootDialog() }
        mDatabind.includeCtrl.tvRootH.clickNoRepeat { showRootDialog() }

        mDatabind.includeCtrl.ivItemScreenRecorder.clickNoRepeat { initRecorderButton() }
        mDatabind.includeCtrl.tvItemScreenRecorder.clickNoRepeat { initRecorderButton() }

        mDatabind.includeCtrl.ivItemScreenRecorderH.clickNoRepeat { initRecorderButton() }
        mDatabind.includeCtrl.tvItemScreenRecorderH.clickNoRepeat { initRecorderButton() }
        // 手电筒
        mDatabind.includeCtrl.ivItemFlash.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.tvItemFlash.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.ivItemFlashH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.tvItemFlashH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleFlashlight()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }

        mDatabind.includeCtrl.ivItemSos.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.tvItemSos.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.ivItemSosH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.tvItemSosH.clickNoRepeat {
            if (FlashlightUtils.isFlashlightEnable()) {
                toggleSos()
            } else {
                SdkR.string.app_flashlight_nonsupport.toResString().toast()
            }
        }
        mDatabind.includeCtrl.cloudPhoneExitSetting.clickNoRepeat {
            stopCloudPhoneAndFinish()
        }
        mDatabind.includeCtrl.cloudPhoneExitSettingH.clickNoRepeat {
            stopCloudPhoneAndFinish()
        }
        // 网络信息区域仅拦截点击
        mDatabind.includeCtrl.phoneCloudNet.clickNoRepeat { }
        mDatabind.includeCtrl.ivPhoneSing.clickNoRepeat { }
        mDatabind.includeCtrl.phoneWifiType.clickNoRepeat { }
        mDatabind.includeCtrl.phoneCloudNetH.clickNoRepeat { }
        mDatabind.includeCtrl.phoneWifiTypeH.clickNoRepeat { }
        mDatabind.includeCtrl.ivPhoneSingH.clickNoRepeat { }
        mDatabind.includeCtrl.phoneWifiH.clickNoRepeat { }
    }

    private fun frameChangeDone(code: Int, isSilent: Boolean) {
        var resolutionStr = "720"
        var array = StreamParamUtil.getParams(mCodec, "720", "main")
        val apply: Boolean
        val profile: Int
        // The 2K code needs a user level above 0. Otherwise the views go back to the current
        // mMobileRes, a toast shows, and nothing is sent to the stream.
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
            // 1080 is the only resolution that sets profile 0; all others use 1.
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
            // getParams returns bitrate, stream width and stream height at indices 0, 1 and 2.
            map["bitrate"] = array[0]
            map["stream_width"] = array[1]
            map["stream_height"] = array[2]
            cloudPhone?.setMediaConfig(map)
            // isSilent skips only the analytics event; the resolution is still saved and sent.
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
     * The lock icon shows only for 2K when the user level is missing or 0. An unknown code changes
     * no label.
     */
    private fun initCodeView(code: Int) {
        if (code == CasPhoneFrame.RESOLUTION_2K.code()) {
            val level = getUserInfoHelper().getUserInfo()?.level
            if (level != null && level > 0) {
                mDatabind.includeCtrl.ivFrameLock.visibility = View.INVISIBLE
                mDatabind.includeCtrl.ivFrameLockH.visibility = View.INVISIBLE
            } else {
                mDatabind.includeCtrl.ivFrameLock.visibility = View.VISIBLE
                mDatabind.includeCtrl.ivFrameLockH.visibility = View.VISIBLE
            }
            mDatabind.includeCtrl.tvFrame.text = SdkR.string.app_frame_2k.toResString()
            mDatabind.includeCtrl.tvFrameH.text = SdkR.string.app_frame_2k.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_1080.code()) {
            mDatabind.includeCtrl.ivFrameLock.visibility = View.INVISIBLE
            mDatabind.includeCtrl.ivFrameLockH.visibility = View.INVISIBLE
            mDatabind.includeCtrl.tvFrame.text = SdkR.string.app_frame_1080p.toResString()
            mDatabind.includeCtrl.tvFrameH.text = SdkR.string.app_frame_1080p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_720.code()) {
            mDatabind.includeCtrl.ivFrameLock.visibility = View.INVISIBLE
            mDatabind.includeCtrl.ivFrameLockH.visibility = View.INVISIBLE
            mDatabind.includeCtrl.tvFrame.text = SdkR.string.app_frame_720p.toResString()
            mDatabind.includeCtrl.tvFrameH.text = SdkR.string.app_frame_720p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_360.code()) {
            mDatabind.includeCtrl.ivFrameLock.visibility = View.INVISIBLE
            mDatabind.includeCtrl.ivFrameLockH.visibility = View.INVISIBLE
            mDatabind.includeCtrl.tvFrame.text = SdkR.string.app_frame_360p.toResString()
            mDatabind.includeCtrl.tvFrameH.text = SdkR.string.app_frame_360p.toResString()
        } else if (code == CasPhoneFrame.RESOLUTION_240.code()) {
            mDatabind.includeCtrl.ivFrameLock.visibility = View.INVISIBLE
            mDatabind.includeCtrl.ivFrameLockH.visibility = View.INVISIBLE
            mDatabind.includeCtrl.tvFrame.text = SdkR.string.app_frame_240p.toResString()
            mDatabind.includeCtrl.tvFrameH.text = SdkR.string.app_frame_240p.toResString()
        }
        updateFrameIndicators(code)
    }

    /**
     * The number of visible bars grows with resolution: 240 shows 0, 360 shows 1, 720 shows 2,
     * 1080 shows 3, 2K shows 4. An unknown code leaves the bars unchanged.
     */
    private fun updateFrameIndicators(code: Int) {
        if (code == CasPhoneFrame.RESOLUTION_240.code()) {
            mDatabind.includeCtrl.vFrameLevel1.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel2.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel3.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel1H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel2H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel3H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4H.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_360.code()) {
            mDatabind.includeCtrl.vFrameLevel1.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel3.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel1H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel3H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4H.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_720.code()) {
            mDatabind.includeCtrl.vFrameLevel1.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel1H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3H.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel4H.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_1080.code()) {
            mDatabind.includeCtrl.vFrameLevel1.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel4.visibility = View.INVISIBLE
            mDatabind.includeCtrl.vFrameLevel1H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel4H.visibility = View.INVISIBLE
        } else if (code == CasPhoneFrame.RESOLUTION_2K.code()) {
            mDatabind.includeCtrl.vFrameLevel1.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel4.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel1H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel2H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel3H.visibility = View.VISIBLE
            mDatabind.includeCtrl.vFrameLevel4H.visibility = View.VISIBLE
        }
    }

    private fun updateControlButtons(flashOn: Boolean, sosOn: Boolean) {
        if (flashOn) {
            mDatabind.includeCtrl.ivItemFlash.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_orange_bg)
            mDatabind.includeCtrl.ivItemFlashH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_orange_bg)
        } else {
            mDatabind.includeCtrl.ivItemFlash.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            mDatabind.includeCtrl.ivItemFlashH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
        }
        if (sosOn) {
            mDatabind.includeCtrl.ivItemSos.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_red_bg)
            mDatabind.includeCtrl.ivItemSosH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_red_bg)
        } else {
            mDatabind.includeCtrl.ivItemSos.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
            mDatabind.includeCtrl.ivItemSosH.setBackgroundResource(ResR.drawable.shape_cloud_phone_setting_radius100_bg)
        }
    }

    private fun onFloatButtonClick(v: View) {
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_float_button_click")
    }

    private fun initRecorderButton() {
        val density = resources.displayMetrics.density
        recorderFloatButton = x6.b.y.a()
            .i(R.layout.cas_screen_recorder_button_view)
            .f(true)
            .d(30.0f)
            .g(true)
            .h(FxGravity.RIGHT_OR_TOP)
            .e(20 * density, 0.0f, 0.0f, 0.0f)
            .b()
            .c(this)
        toggleRecorderWindow()
        val recorderLayout = recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorder)
        recorderLayout?.findViewById<ImageView>(R.id.screenRecorderBtn)?.setOnClickListener { onRecorderClick(it) }
        recorderLayout?.findViewById<ImageView>(R.id.screenRecorderClose)?.setOnClickListener { onRecorderClose(it) }
        recorderLayout?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.setOnClickListener { onRecorderIconClick(it) }
    }

    private fun onRecorderClose(v: View) {
        onRecordStopped()
    }

    private fun onRecorderIconClick(p0: View?) {
        // 录屏回收
        stopScreenRecording()
    }

    private fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        val window = activity.window
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun requestScreenCapture(projectionLauncher: ActivityResultLauncher<Intent>) {
        // 获取 MediaProjectionManager
        mediaProjectionManager = getSystemService(MediaProjectionManager::class.java)
        // The service is bound before the consent screen launches, so the connection can be in
        // place when the result returns. isServiceBound keeps bindService's result so
        // stopScreenRecording unbinds only a real binding.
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
        override fun onNotify(state: Int, msg: String) {
            val message = Message()
            message.what = 103
            message.arg1 = state
            message.obj = msg
            handler.sendMessage(message)
        }
    }

    private fun stateChange(code: Int, msg: String) {
        // Each branch logs its own name. The tag passed to showPromptFinishDialog goes only to the
        // log, and the dialog's callback ends the screen.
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

            1537, 1538, 1539, 1540, 1541, 1542 -> {
                "CloudPhone-processStateChangeMsg（）：CAS_VERIFY_PARAMETER_MISSING".loge()
                showPromptFinishDialog(
                    SdkR.string.cas_phone_start_auth_fail_tip_message.toResString(),
                    "CAS_INVALID_CMD"
                )
                dismissLoading()
            }

            // The session is exited before the dialog. A failure to exit is only logged, so the
            // dialog still shows.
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

            // Start succeeded. Order: show the float button, start RTT polling, load the
            // resolution, drop both loading indicators, and push the local clipboard 500 ms later.
            2048 -> {
                showFloatButton()
                startSuccessThreadTask()
                updateMediaConfig(msg)
                dismissLoading()
                hideLoadingView()
                // The push is delayed 500 ms after start success.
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

            // playTimeout makes onResume post message 104, which is only logged.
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

            // Unlike most failures, this offers a reconnect instead of closing the screen.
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

            // Only restarts RTT polling; it does not touch media config or the loading views.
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

    private fun blurBackground() {
        // Only the last child of cloudPhoneLayout is checked, and it is blurred only when it is a
        // SurfaceView. Otherwise ivBlur stays as it was.
        val childAt = mDatabind.cloudPhoneLayout.getChildAt(mDatabind.cloudPhoneLayout.childCount - 1)
        if (childAt is SurfaceView) {
            mDatabind.includeCtrl.ivBlur.visibility = View.VISIBLE
            BlurUtil.startBlur(this, childAt, mDatabind.includeCtrl.ivBlur, 10)
        }
    }

    private fun setupWindow() {
        setFullscreenFlags()
        setKeepScreenOn(this, true)

    }

    private fun showFloatButton() {
        // The float button is built once and shown again on later starts. The click handler is set
        // only when it is first built.
        if (mFloatingButton != null) {
            mFloatingButton?.show()
            return
        }
        val density = resources.displayMetrics.density
        mFloatingButton = x6.b.y.a()
            .i(R.layout.cas_ctrl_button_view)
            .f(true)
            .d(10.0f)
            .g(true)
            .h(FxGravity.LEFT_OR_TOP)
            .e(150 * density, 0.0f, 0.0f, 0.0f)
            .b()
            .c(this)
        mFloatingButton?.show()
        mFloatingButton?.view?.findViewById<ImageView>(R.id.iv_ctrl)?.setOnClickListener { onFloatButtonClick(it) }
    }

    private fun onRecorderClick(p0: View?) {
        // 录屏开始
        checkAudioPermissions()
    }

    private fun sendBackKey() {
        // Back, Home and App Switch go to cloudPhoneLayout, while volume keys go to the activity's
        // dispatchKeyEvent.
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_back_execute")
    }

    private fun sendHomeKey() {
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME))
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_home_execute")
    }

    private fun sendMenuKey() {
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_APP_SWITCH))
        mDatabind.cloudPhoneLayout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_APP_SWITCH))
        toggleFloatingControls()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_menu_execute")
    }

    private fun showResetDialog() {
        showMessageDialog(
            SdkR.string.app_initialization_tip.toResString(),
            showCancel = true,
            cancelable = true,
            callback = {
                if (it) {
                    // Reset and restart send a one-item list holding the current phone id.
                    val list = ArrayList<Int>()
                    list.add(cloudPhoneId)
                    mViewModel.setPhoneReset(list)
                    analyticsEventHelper.quantityAnalytics("cloud_phone_inside_initialize_execute")
                }
            },
        )
    }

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

    private fun showRootDialog() {
        showMessageDialog(
            if (rootSwitch) SdkR.string.app_off_root.toResString() else SdkR.string.app_on_root.toResString(),
            callback = {
                if (it) {
                    val list = ArrayList<RootBean>()
                    // The dialog text offers the opposite of the current state, and that opposite
                    // is sent. rootSwitch itself changes only after the list reloads.
                    list.add(RootBean(cloudPhoneId, BooleanStatusType.getCode(!rootSwitch)))
                    mViewModel.setRoot(list)
                    val status = if (!rootSwitch) "开启" else "关闭"
                    analyticsEventHelper.eventAnalytics("cloud_phone_set_root_switch_execute", "status", status)
                }
            },
        )
    }

    private var isFlashOn = false
    private var isSosOn = false
    private fun toggleFlashlight() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            isPromptDialog = true
            showMessageDialog(
                SdkR.string.app_permission_flashlight.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = {
                    if (it) {
                        // Flash and SOS never both stay on: each success clears the other. State
                        // changes only when the helper reports success.
                        if (isFlashOn) {
                            FlashlightHelper.turnOffFlashlight(this@CasCloudPhoneActivity) { success ->
                                if (success) {
                                    isFlashOn = false
                                    isSosOn = false
                                    updateControlButtons(isFlashOn, isSosOn)
                                } else {
                                    SdkR.string.app_no_camera_permission.toResString().toast()
                                }
                            }
                        } else {
                            FlashlightHelper.turnOnFlashlight(this@CasCloudPhoneActivity) { success ->
                                if (success) {
                                    isFlashOn = true
                                    isSosOn = false
                                    updateControlButtons(isFlashOn, isSosOn)
                                } else {
                                    SdkR.string.app_no_camera_permission.toResString().toast()
                                }
                            }
                        }
                    } else {
                        this@CasCloudPhoneActivity.isPromptDialog = false
                    }
                },
            )
        } else {
            if (isFlashOn) {
                FlashlightHelper.turnOffFlashlight(this) { success ->
                    if (success) {
                        isFlashOn = false
                        isSosOn = false
                        updateControlButtons(isFlashOn, isSosOn)
                    } else {
                        SdkR.string.app_no_camera_permission.toResString().toast()
                    }
                }
            } else {
                FlashlightHelper.turnOnFlashlight(this) { success ->
                    if (success) {
                        isFlashOn = true
                        isSosOn = false
                        updateControlButtons(isFlashOn, isSosOn)
                    } else {
                        SdkR.string.app_no_camera_permission.toResString().toast()
                    }
                }
            }
        }
    }

    private fun toggleSos() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            isPromptDialog = true
            showMessageDialog(
                SdkR.string.app_permission_flashlight.toResString(),
                confirmBtn = SdkR.string.app_apply_for.toResString(),
                callback = {
                    if (it) {
                        toggleSos()
                    } else {
                        this@CasCloudPhoneActivity.isPromptDialog = false
                    }
                },
            )
        } else {
            // Stopping SOS clears both flags without waiting for a result. Starting waits for the
            // helper's success callback.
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

    private fun onFadeOutEnd(animator: Animator) {
        mDatabind.includeCtrl.root.visibility = View.GONE// 隐藏遮罩
        hideBlur()
        mFloatingButton?.show()
    }

    private fun hideBlur() {
        mDatabind.includeCtrl.ivBlur.visibility = View.GONE
    }

    private fun toggleFloatingControls() {
        // Opening is immediate and fades in. Closing waits for the 500 ms fade-out and then hides
        // the overlay in onFadeOutEnd, so the float button reappears only after the fade.
        if (mDatabind.includeCtrl.root.visibility == View.GONE) {
            mFloatingButton?.hide()
            blurBackground()
            if (requestedOrientation != 1 && requestedOrientation != 9) {
                mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.VISIBLE
                mDatabind.includeCtrl.ctrViewLayout.visibility = View.GONE
            } else {
                mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.GONE
                mDatabind.includeCtrl.ctrViewLayout.visibility = View.VISIBLE
            }
            mDatabind.includeCtrl.root.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .repeat(0)
                .playOn(mDatabind.includeCtrl.root)
        } else {
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .repeat(0)
                .onEnd { onFadeOutEnd(it) }
                .playOn(mDatabind.includeCtrl.root)
        }
    }

    private fun toggleControlPanel(isSplitMode: Boolean) {
        // With nothing to switch to, only a toast shows and the panel stays as it is.
        if (mViewModel.switchPhoneList.isEmpty()) {
            SdkR.string.cas_not_phone_switch_tip.toResString().toast()
            return
        }
        if (mDatabind.ctrlHandoffPhoneLayout.visibility == View.GONE) {
            mDatabind.ctrlHandoffPhoneLayout.visibility = View.VISIBLE
            mDatabind.includeCtrl.ctrViewLayout.visibility = View.GONE
            mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.GONE
        } else {
            mDatabind.ctrlHandoffPhoneLayout.visibility = View.GONE
            // true returns to the control panel for the current orientation. false hides the whole
            // overlay after a phone is picked.
            if (isSplitMode) {
                if (requestedOrientation != 1 && requestedOrientation != 9) {
                    mDatabind.includeCtrl.ctrViewLayout.visibility = View.GONE
                    mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.VISIBLE
                } else {
                    mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.GONE
                    mDatabind.includeCtrl.ctrViewLayout.visibility = View.VISIBLE
                }
            } else {
                mDatabind.includeCtrl.root.visibility = View.GONE
                mDatabind.includeCtrl.ctrViewLayout.visibility = View.GONE
                mDatabind.includeCtrl.ctrViewLayoutH.visibility = View.GONE
            }

        }
    }

    private fun initData() {
        mDatabind.vm = mViewModel

        mViewModel.getPhoneCloudList()
        // The phone list request goes out before the extras are read, but its result is handled
        // later on the main thread, after cloudPhoneId is set.
        loadConnectExtras()
        mDatabind.includeCtrl.phoneCloudName.text = mViewModel.phoneName
        mDatabind.includeCtrl.phoneCloudNameH.text = mViewModel.phoneName
        inputHistory = InputHistoryStore(getSharedPreferences("input_history", MODE_PRIVATE))
        // loadConnectExtras must run first, because startCloudPhone reads mDirect. The start is
        // delayed 500 ms after the views are set up.
        Handler().postDelayed({ startCloudPhone() }, 500)
    }

    /** 记录连接信息，地址和端口都有效时才更新 */
    private fun saveConnectInfo(ip: String?, port: String?, phoneId: Int) {
        // If either the address or the port is null or empty, nothing is saved, including phoneId.
        if (!ip.isNullOrEmpty() && !port.isNullOrEmpty()) {
            cloudPhoneId = phoneId
            connectIp = ip
            connectPort = port
        }
    }

    private fun connectPhone(ip: String?, port: String?, phoneId: Int) {
        saveConnectInfo(ip, port, phoneId)
        mViewModel.connectCloudPhone(phoneId)
    }

    private fun dismissPromptDialog() {
        mCommonDialogA?.dismiss()
    }

    private fun dismissPromptFinishDialog() {
        mCommonDialog?.dismiss()
        "CloudPhone-dismissPromptFinishDialog（）".logi()
    }

    private fun connectTestSession(ip: String?, port: String?, showDialogLoading: Boolean) {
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

    private fun connectWithBean(ip: String?, port: String?, bean: ConnectPhoneBean, showDialogLoading: Boolean) {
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

    private fun hideLoadingView() {
        mDatabind.loadingLayout.visibility = View.GONE
        mDatabind.loadingAnimView.stopLoading()
    }

    private fun setFullscreenFlags() {
        val window = window
        val params = window.attributes
        // 设置全屏标志
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 隐藏状态栏和导航栏
        val systemUiVisibility = window.decorView.systemUiVisibility
        // Existing UI flags are kept and the hide and immersive flags are added to them.
        window.decorView.systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // 设置布局参数
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        window.attributes = params
    }

    private fun showLoadingView() {
        mDatabind.loadingLayout.visibility = View.VISIBLE
        mDatabind.loadingAnimView.startLoading()
    }

    private fun toggleRecorderWindow() {
        // When a() returns true, the recorder button is hidden and the main float button comes
        // back. Otherwise the main float button is hidden and the recorder is shown. The control
        // overlay is hidden in both cases.
        if (recorderFloatButton?.a() == true) {
            mDatabind.includeCtrl.root.visibility = View.GONE
            mFloatingButton?.show()
            recorderFloatButton?.hide()
        } else {
            mDatabind.includeCtrl.root.visibility = View.GONE
            mFloatingButton?.hide()
            recorderFloatButton?.show()
        }
    }

    private fun reStartPhone() {
        "CloudPhone-reStartPhone（）".logi()
        stopCloudPhone()
    }

    private fun exitCloudPhone() {
        try {
            // Sets isStart to false first, so stopCloudPhone and stopCloudPhoneAndFinish do
            // nothing afterwards. Any exception from the SDK is swallowed.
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

    private fun stopScreenRecording() {
        mScreenCapture?.stopRecorder()
        // unbindService throws IllegalArgumentException for a connection that is not bound. The
        // flag is cleared first, so a second call only stops the recorder.
        if (isServiceBound) {
            isServiceBound = false
            unbindService(mServiceConnection)
        }
    }

    /**
     * 应用在前台时显示重连弹框
     */
    private fun showPromptDialog(msg: String) {
        // While the app is in the background no dialog is shown; isPromptDialogShow records that
        // one was skipped.
        if (!KtxAppLifeObserver.isForeground.value) {
            isPromptDialogShow = true
            "CloudPhone-showPromptDialog（）:AppIsForeground".logi()
            return
        }
        // isShowPromptDialog is shared with showPromptFinishDialog, so only one of the two dialogs
        // is open at a time. It is cleared in each dialog's callback.
        if (!isShowPromptDialog && ActivityUtils.isActivityAlive(this)) {
            isShowPromptDialog = true
            mCommonDialogA = showMessageDialog(
                msg,
                confirmBtn = SdkR.string.app_reconnect.toResString(),
                callback = { bool ->
                    isShowPromptDialog = false
                    if (bool) {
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

    private var mCommonDialog: CommonDialog? = null
    private fun showPromptFinishDialog(msg: String, tag: String) {
        "CloudPhone-showPromptFinishDialog:$tag".logi()
        if (!KtxAppLifeObserver.isForeground.value) {
            isPromptDialogShow = true
            "CloudPhone-showPromptFinishDialog（）:AppIsForeground".logi()
            return
        }
        if (isShowPromptDialog) {
            "CloudPhone-showPromptFinishDialog（）:isShowPromptDialog".logi()
            return
        }
        isShowPromptDialog = true
        // Single-button dialog: dismissing it always exits the session and finishes.
        mCommonDialog = showMessageDialog(
            msg,
            isSingle = true,
            callback = { bool ->
                isShowPromptDialog = false
                stopCloudPhoneAndFinish()
            },
        )

        "CloudPhone-showPromptFinishDialog（）:isShow".logi()
    }

    /**
     * 根据云手机旋转角度调整屏幕方向
     */
    fun applyRotation(newRotation: Int) {
        // Values above 24 are ignored. phoneRotation starts at -1, so the first call always
        // applies, and a repeat of the last value does nothing.
        if (newRotation > 24) {
            return
        }
        if (phoneRotation != newRotation) {
            rotation = newRotation
            // The result is an ActivityInfo orientation constant: 1 portrait, 6 sensor landscape,
            // 8 reverse landscape, 9 reverse portrait. Inputs 1 and 8 both give 6, 2 and 16 give
            // 9, 3 and 24 give 8, and anything else gives portrait.
            val orientation = when (newRotation) {
                1 -> 6
                2 -> 9
                3 -> 8
                8 -> 6
                16 -> 9
                24 -> 8
                else -> 1
            }
            requestedOrientation = orientation
            phoneRotation = newRotation
            // Only when the control overlay is open and the phone list is closed, the blur and
            // panel are rebuilt 300 ms later for the new orientation.
            if (mDatabind.includeCtrl.root.visibility == View.VISIBLE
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

    override fun onPause() {
        super.onPause()
        // Stops RTT polling while the screen is not visible.
        mShouldStopTask = true
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        try {
            setKeepScreenOn(this, false)
            // Recording is stopped before the activity is torn down. finally makes sure
            // super.onDestroy runs even if stopping throws.
            if (isRecording) {
                stopScreenRecording()
                Toast.makeText(this, "Recording was saved...", Toast.LENGTH_SHORT).show()
            }
        } finally {
            super.onDestroy()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras
        if (extras != null) {
            mDirect = extras.getParcelable("CasConnectorInfo_Key")
            cloudPhoneId = extras.getInt("cloud_phone_id")
            // Only the address and port of the new extras reach the session. reconnect keeps the
            // session id, ticket and key already in mDirect.
            mViewModel.phoneName = extras.getString("cloud_phone_name").toString()
            reconnect(mDirect?.connectIp, mDirect?.connectPort, false)
        }
    }

    override fun onRecordDuration(duration: Long) {
        recorderFloatButton?.view?.findViewById<TextView>(R.id.screenRecorderTime)?.text =
            TimeUtils.getMillisecondToMinutesSecond(duration)
    }

    @SuppressLint("CutPasteId")
    override fun onRecordError(exception: Exception) {
        // Recorder views go back to the idle layout, as in onRecordStopped, plus a transparent
        // background and an error toast.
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

    override fun onRecordStarted() {
        isRecording = true
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderBtn)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<ImageView>(R.id.screenRecorderClose)?.visibility = View.GONE
        recorderFloatButton?.view?.findViewById<LinearLayout>(R.id.screenRecorderTimeLayout)?.visibility = View.VISIBLE
    }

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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any permission result releases the gate that stops a second permission prompt.
        isPromptDialog = false
        // Storage and foreground request codes (1001, 1002) lead to the capture consent screen
        // when granted. Denial resets the recorder button through onRecordStopped.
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
            phone.sendPermissionResult(requestCode, 0)
        }
    }

    private var inputHistory: InputHistoryStore? = null

    /** 后台时未能显示的弹框 */
    private var isPromptDialogShow = false

    /** 是否正在显示提示弹框 */
    private var isShowPromptDialog = false

    /** 是否申请权限 */
    private var isPromptDialog = false

    // 录屏权限请求码
    private val STORAGE_PERMISSION_REQUEST = 1001
    private val FOREGROUND_PERMISSION_REQUEST = 1002

}
