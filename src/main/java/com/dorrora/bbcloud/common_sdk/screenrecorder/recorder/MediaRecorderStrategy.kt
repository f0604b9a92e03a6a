/*
 * Recorder abstraction: setup runs before start, getSurface supplies the input surface, and
 * release frees the recorder.
 */
package com.dorrora.bbcloud.common_sdk.screenrecorder.recorder

import android.view.Surface

import java.io.IOException

interface MediaRecorderStrategy {
	
	fun getSurface(): Surface?
	fun release()
	@Throws(IOException::class)
	fun setup(outputFile: String, width: Int, height: Int)
	fun start()
	fun stop()
}
