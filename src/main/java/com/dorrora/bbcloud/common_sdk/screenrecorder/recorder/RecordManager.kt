package com.dorrora.bbcloud.common_sdk.screenrecorder.recorder

import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import com.dorrora.bbcloud.common_sdk.screenrecorder.RecorderMode

/**
 * Records the screen shared through a MediaProjection into outputFile: a virtual display of the
 * screen's size and density draws into the recorder's input surface. Only the ASYNC mode
 * (MediaRecorderAsyncStrategy) exists. The callback hears when recording started, when the file
 * was saved, and of any failure (the recording then ends).
 */
class RecordManager(
    private val mediaProjection: MediaProjection,
    private val displayMetrics: DisplayMetrics,
    private val outputFile: String,
    private val callback: Callback
) {

    interface Callback {
        fun onError(exception: Exception)
        fun onRecordSaved()
        fun onRecordStarted()
    }

    private var strategy: MediaRecorderStrategy? = null
    private var virtualDisplay: VirtualDisplay? = null

    fun start(context: Context, recorderMode: RecorderMode) {
        try {
            if (recorderMode != RecorderMode.ASYNC) throw UnsupportedOperationException("Only ASYNC recording is supported")
            // Encoders need even sizes.
            val width = displayMetrics.widthPixels / 2 * 2
            val height = displayMetrics.heightPixels / 2 * 2
            val recorder = MediaRecorderAsyncStrategy(context)
            strategy = recorder
            recorder.setup(outputFile, width, height)
            // Android 14 requires a callback before the projection's display is created.
            mediaProjection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    stop()
                }
            }, Handler(Looper.getMainLooper()))
            virtualDisplay = mediaProjection.createVirtualDisplay(
                "bbcloud_recorder", width, height, displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null
            )
            recorder.start()
            callback.onRecordStarted()
        } catch (e: Exception) {
            release()
            callback.onError(e)
        }
    }

    /** Ends the recording and saves the file; a second call does nothing. */
    fun stop() {
        val recorder = strategy ?: return
        try {
            recorder.stop()
            release()
            callback.onRecordSaved()
        } catch (e: Exception) {
            release()
            callback.onError(e)
        }
    }

    private fun release() {
        virtualDisplay?.release()
        virtualDisplay = null
        strategy?.release()
        strategy = null
        mediaProjection.stop()
    }
}
