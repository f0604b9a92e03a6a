/*
 * Drives the device torch through the camera2 CameraManager, both as single on/off calls and as a
 * repeating SOS-style blink loop. Each on/off call first requests the CAMERA permission through
 * XXPermissions. After that it finds a flash-capable camera id on first use and sets the torch
 * mode. startFlashing runs a main-thread coroutine that, on each step, turns the torch on, posts
 * its turn-off to the main handler and waits. The shared isFlashing flag keeps the loop and its
 * posted tasks going, and stopFlashing, release and any on/off call left at its default clear it.
 */
package com.dorrora.bbcloud.common_sdk.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.FlashlightUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object FlashlightHelper {
    /**
     * cameraManager and cameraId are set by initializeCamera and reused by every later on/off
     * call.
     */
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    /**
     * The blink loop and the posted handler tasks read this flag, so clearing it ends the loop and
     * stops pending turn-offs and success callbacks.
     */
    private val isFlashing = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    /**
     * SupervisorJob keeps the scope alive when a child fails, and cancelChildren in stopFlashing
     * and release cancels only the running loop, so later startFlashing calls can still launch.
     */
    private val flashingScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // SOS模式：连续三个短闪烁，三个长闪烁
    private val sosPattern = listOf(100L, 100L, 100L, 300L, 300L, 300L)
    /**
     * The index lives in the object, so a new startFlashing carries on in the pattern where the
     * last run stopped.
     */
    private var currentPatternIndex = 0
    private fun initializeCamera(context: Context) {
        if (cameraManager != null) return // 相机已经初始化

        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // 遍历所有相机，记录最后一个带闪光灯的相机
            for (id in cameraManager?.cameraIdList.orEmpty()) {
                // If FLASH_INFO_AVAILABLE is null, the camera is treated as having no flash.
                val hasFlash = cameraManager?.getCameraCharacteristics(id)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                if (hasFlash) {
                    cameraId = id
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the loop first, then turns the torch off only if FlashlightUtils reports it on;
     * callback gets true once that turn-off attempt reports back, or false at once if nothing was
     * on.
     */
    fun release(context:Context,callback: (Boolean) -> Unit ){
        isFlashing.set(false) // 停止闪烁
        flashingScope.coroutineContext.cancelChildren()
        if(FlashlightUtils.isFlashlightEnable()){
            turnOffFlashlight(context){
                callback(true)
            }


        }else{
            callback(false)
        }
    }

    /**
     * 开始闪烁
     *
     * 此函数通过使用协程来控制闪光灯的闪烁如果已经在闪烁则直接返回
     */
    fun startFlashing(context: Context,interval:Long = 100,callback: (Boolean) -> Unit) {
        // A call made while a loop is already running is ignored, and its callback is never used.
        if (isFlashing.get()) return
        isFlashing.set(true)

        flashingScope.launch {
            try {
                while (isFlashing.get()) {
                    // Scales the pattern by interval/100; for example, with interval 200 the short
                    // steps last 100*200/100 = 200 ms and the long ones 300*200/100 = 600 ms.
                    val duration = sosPattern[currentPatternIndex] * interval / 100
                    currentPatternIndex = (currentPatternIndex + 1) % sosPattern.size
                    val isSuccess = controlFlashlight(context, duration, callback)
                    if(!isSuccess){
                        return@launch
                    }
                    // The wait matches the on-time, so the next step starts about when the posted
                    // turn-off fires.
                    delay(duration)
                }
            } catch (e: Exception) {
                // Cancellation from stopFlashing or release arrives as a CancellationException,
                // which is an Exception, so callback receives false in that case too.
                callback(false)
            }
        }
    }


    /**
     * Turns the callback-based turnOnFlashlight into a suspending call that returns its success;
     * closeFlashing is false so that turning on does not clear isFlashing. Resuming only while
     * cont is active avoids resuming a coroutine that has already been cancelled.
     */
    private suspend fun controlFlashlight(context: Context, duration: Long,callback: (Boolean) -> Unit):Boolean {
        return withContext(Dispatchers.Default) {
            suspendCancellableCoroutine<Boolean> { cont ->
            turnOnFlashlight(context,false) { isSuccess ->
                if (cont.isActive) cont.resume(isSuccess)
                // The caller's callback runs on the main thread (it updates views), and not once
                // flashing has stopped meanwhile.
                if (isSuccess) {
                    // The turn-off also passes closeFlashing false, so the running loop is not
                    // stopped by its own off step.
                    handler.postDelayed({
                        if (isFlashing.get()) { // 检查当前是否处于闪烁状态，如果是才调用关闭
                            turnOffFlashlight(context,false) {}
                        }

                    }, duration)
                    handler.post { if (isFlashing.get()) callback(true) }
                }else{
                    handler.post { callback(false) }
                }
            }
            }
        }
    }

    /**
     * Clears the flag before cancelling so that pending handler tasks skip their work, then forces
     * the torch off and ignores the result.
     */
    fun stopFlashing(context:Context) {
        isFlashing.set(false)
        flashingScope.coroutineContext.cancelChildren()
        turnOffFlashlight(context,false) {  }

    }

    /**
     * With the default closeFlashing true, a plain turn-on also ends any blink loop.
     */
    fun turnOnFlashlight(context: Context,closeFlashing:Boolean = true,callback: (Boolean) -> Unit) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // 初始化相机管理器
                    initializeCamera(context)
                    cameraId?.let {
                        try {
                            // setTorchMode can throw, for example when the camera is in use, and
                            // that case is reported as false.
                            cameraManager?.setTorchMode(it, true)
                            if(closeFlashing){
                                isFlashing.set(false)
                            }
                            callback(true)
                        } catch (e: Exception) {
                            callback(false)
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    callback(false)
                }
            })
    }

    fun turnOffFlashlight(context: Context,closeFlashing:Boolean = true,callback: (Boolean) -> Unit) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // 初始化相机管理器
                    initializeCamera(context)
                    if(closeFlashing){
                        isFlashing.set(false)
                    }
                    cameraId?.let {
                        try {
                            cameraManager?.setTorchMode(it, false)
                            callback(true)
                        } catch (e: Exception) {
                            callback(false)
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    callback(false)
                }
            })
    }
}
