/*
 * Listener for recording errors, starts, stops and elapsed-millisecond ticks.
 */
package com.dorrora.bbcloud.common_sdk.screenrecorder

interface ScreenCaptureCallback {

	fun onRecordError(exception: Exception)
	fun onRecordStarted()
	fun onRecordStopped()
	fun onRecordDuration(duration: Long)
}
