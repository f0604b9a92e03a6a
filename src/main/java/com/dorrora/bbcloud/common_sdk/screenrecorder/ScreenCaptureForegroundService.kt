/*
 * Bound foreground service that records the screen to an MP4 file in the public Movies directory.
 * A client binds, takes the service through ScreenCaptureBinder.contract, registers a callback and
 * then calls startRecorder with the capture consent result. The service goes foreground, builds a
 * MediaProjection and hands it to a RecordManager. RecordManager's callback drives the client
 * callback and a once-a-second duration tick on the handler. stopRecorder and onDestroy both stop
 * and drop the RecordManager, leave foreground and cancel the tick.
 */
package com.dorrora.bbcloud.common_sdk.screenrecorder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Environment
import android.os.Handler
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.screenrecorder.recorder.RecordManager

import java.io.File

class ScreenCaptureForegroundService : Service(), ScreenCaptureInterface {
	
	companion object {
		private const val NOTIFICATION_ID = 12
		/**
		 * The same id both creates the channel and builds the notification, so the two must match.
		 */
		private const val CHANNEL_ID = "ScreenCaptureServiceChannel"
	}
	
	private val binder: IBinder = ScreenCaptureBinder()
	/**
	 * Holds one listener, and a later call replaces it; events that fire before any callback is
	 * set are dropped.
	 */
	private var screenCaptureCallback: ScreenCaptureCallback? = null
	private var recordManager: RecordManager? = null
	private var startTime: Long = 0
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the service, so
	 * ticks run on that thread.
	 */
	private val handler = Handler()
	/**
	 * Reposts itself until removeCallbacks. For example, with startTime 10000 and a run at 13000,
	 * it reports 3000.
	 */
	private val updateDurationRunnable: Runnable = object : Runnable {
		override fun run() {
			val currentDuration = System.currentTimeMillis() - startTime
			screenCaptureCallback?.onRecordDuration(currentDuration)
			handler.postDelayed(this, 1000)
		}
	}
	
	/**
	 * Registers the channel before each build because the notification must reference an existing
	 * channel.
	 */
	private fun baseNotification(): Notification {
		val channel = NotificationChannel(
			CHANNEL_ID,
			"Foreground Service",
			NotificationManager.IMPORTANCE_DEFAULT
		)
		val manager = getSystemService(NotificationManager::class.java)
		manager.createNotificationChannel(channel)
		
		// A foreground notification without a small icon is refused by the system.
		return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
			.setSmallIcon(applicationInfo.icon)
			.setContentTitle("Screen Recording")
			.build()
	}
	
	override fun onBind(intent: Intent?): IBinder {
		return binder
	}
	
	override fun onDestroy() {
		// Runs the same teardown when the service is destroyed without stopRecorder having been
		// called.
		recordManager?.stop()
		recordManager = null
		stopForeground(STOP_FOREGROUND_REMOVE)
		
		handler.removeCallbacks(updateDurationRunnable)
		super.onDestroy()
	}
	
	override fun setScreenCaptureCallback(callback: ScreenCaptureCallback) {
		this.screenCaptureCallback = callback
	}
	
	override fun startRecorder(
		resultCode: Int,
		resultData: Intent,
		recorderMode: RecorderMode
	) {
		// Goes foreground before requesting the projection, because recent Android versions need a
		// running foreground service for it.
		startForeground(NOTIFICATION_ID, baseNotification())
		
		val mediaProjectionManager = getSystemService(MediaProjectionManager::class.java)
		val mediaProjection = mediaProjectionManager.getMediaProjection(
			resultCode,
			resultData
		)
		// No projection from resultCode and resultData (capture not allowed): reported as an error.
		if (mediaProjection == null) {
			stopForeground(STOP_FOREGROUND_REMOVE)
			screenCaptureCallback?.onRecordError(IllegalStateException("Screen capture was not allowed"))
			return
		}
		
		val outputPath = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_MOVIES
		).absolutePath
		// The millisecond timestamp gives each start its own file name.
		val outputFile = outputPath + File.separator + "bbcloud_" + System.currentTimeMillis() + ".mp4"
		
		recordManager = RecordManager(
			mediaProjection,
			resources.displayMetrics,
			outputFile,
			object : RecordManager.Callback {
				override fun onError(exception: Exception) {
					screenCaptureCallback?.onRecordError(exception)
					handler.removeCallbacks(updateDurationRunnable)
				}
				
				override fun onRecordSaved() {
					// 录制保存后，通知系统扫描文件
					MediaScannerConnection.scanFile(
						applicationContext,
						arrayOf(outputFile),
						null
					) { path, uri -> }
					screenCaptureCallback?.onRecordStopped()
					handler.removeCallbacks(updateDurationRunnable)
					
					// 提示录制成功
					toast(R.string.app_recording_successful.toResString())
				}
				
				override fun onRecordStarted() {
					// startTime is set before the first tick is posted, so the first report is
					// close to 0.
					startTime = System.currentTimeMillis()
					screenCaptureCallback?.onRecordStarted()
					handler.post(updateDurationRunnable)
				}
			}
		)
		// Starts only after the callback is wired, so no RecordManager event is missed.
		recordManager?.start(applicationContext, recorderMode)
	}
	
	override fun stopRecorder() {
		recordManager?.stop()
		// Nulling the field makes a repeat stopRecorder a no-op and makes the next start build a
		// fresh manager.
		recordManager = null
		stopForeground(STOP_FOREGROUND_REMOVE)
		screenCaptureCallback?.onRecordStopped()
		
		// Cancels the pending tick so no duration is reported after the stop.
		handler.removeCallbacks(updateDurationRunnable)
	}
	
	inner class ScreenCaptureBinder : Binder() {
		/**
		 * Hands bound clients the service itself as the contract.
		 */
		val contract: ScreenCaptureInterface
			get() = this@ScreenCaptureForegroundService
	}
}
