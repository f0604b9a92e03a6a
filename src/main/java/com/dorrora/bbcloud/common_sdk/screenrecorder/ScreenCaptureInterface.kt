/*
 * Client contract behind the binder: set the callback, start with the consent result, then stop.
 */
package com.dorrora.bbcloud.common_sdk.screenrecorder

import android.content.Intent

interface ScreenCaptureInterface {

	fun setScreenCaptureCallback(callback: ScreenCaptureCallback)
	fun startRecorder(resultCode: Int, resultData: Intent, recorderMode: RecorderMode)
	fun stopRecorder()
}
