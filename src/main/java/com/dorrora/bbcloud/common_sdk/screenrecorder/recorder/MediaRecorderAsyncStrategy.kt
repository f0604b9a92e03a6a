package com.dorrora.bbcloud.common_sdk.screenrecorder.recorder

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Build
import android.view.Surface

import com.dorrora.bbcloud.common_sdk.ext.util.logi

import java.io.IOException

/**
 * 异步录制策略
 */
class MediaRecorderAsyncStrategy(context: Context): MediaRecorderStrategy {
	
	/**
	 * The Context constructor exists only from API 31 (S), so older devices use the no-arg
	 * constructor.
	 */
	private val mediaRecorder: MediaRecorder =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			MediaRecorder(context)
		else
			MediaRecorder()
	
	/**
	 * Uses 5 Mbps when no AVC encoder is found. Otherwise it takes the encoder maximum, capped at
	 * 10 Mbps. For example, a 40 Mbps maximum gives 10 Mbps and an 8 Mbps maximum gives 8 Mbps.
	 */
	private fun getEncodingBitRate(width: Int, height: Int): Int {
		var targetBitRate = 5 * 1000 * 1000 // 设置一个默认的比特率（可根据需求调整）
		// 获取设备支持的最大比特率
		var maxBitrate : Int? = null
		
		// 使用 MediaCodecList 来获取支持的编码器
		val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
		val codecInfos = codecList.codecInfos
		
		var videoEncoderInfo: MediaCodecInfo? = null
		
		// 查找支持 H.264 编码的视频编码器
		for (codecInfo in codecInfos) {
			// The first matching AVC encoder in list order is used.
			if (codecInfo.isEncoder && codecInfo.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_AVC)) {
				videoEncoderInfo = codecInfo
				break
			}
		}
		
		// 如果找到编码器，获取最大比特率
		videoEncoderInfo?.let {
			val codecCapabilities = it.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
			val videoCapabilities = codecCapabilities.videoCapabilities
			val bitRateRange = videoCapabilities.bitrateRange
			// 获取比特率范围的最大值
			maxBitrate = bitRateRange.upper!!
		}
		
		// 如果找到最大比特率，选择不超过最大比特率的合适比特率
		if (maxBitrate != null) {
			targetBitRate = if (maxBitrate!! > 10 * 1000 * 1000) {
				10 * 1000 * 1000 // 限制最大比特率为 10 Mbps
			} else {
				maxBitrate!!
			}
		}
		
		// 返回最终设定的比特率
		"setVideoEncodingBitRate:$targetBitRate".logi()
		return targetBitRate
	}
	
	/**
	 * MediaRecorder provides a usable surface only after prepare, so setup must run first.
	 */
	override fun getSurface(): Surface? {
		return mediaRecorder.surface
	}
	
	override fun release() {
		mediaRecorder.release()
	}
	
	/**
	 * MediaRecorder enforces this order: sources, then output format, then file, size and
	 * encoders, then prepare. Calls out of order throw IllegalStateException.
	 */
	override fun setup(outputFile: String, width: Int, height: Int) {
		// Step 1: Set the audio source.
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
		// Step 2: Set the video source.
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
		// Step 3: Set the output format.
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
		// Step 4: Set the output file.
		mediaRecorder.setOutputFile(outputFile)
		// Step 5: Set the video size.
		mediaRecorder.setVideoSize(width, height)
		// Step 6: Set the audio encoder.
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
		// Step 7: Set the video encoder.
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
		// Step 8: Set the video encoding bitrate.
		mediaRecorder.setVideoEncodingBitRate(getEncodingBitRate(width, height))
		// Step 9: Set the video frame rate.
		mediaRecorder.setVideoFrameRate(30)
		
		// Step 10: Prepare the MediaRecorder object.
		mediaRecorder.prepare()
	}
	
	override fun start() {
		try {
			mediaRecorder?.start() ?: throw IllegalStateException("MediaRecorder is not initialized.")
		} catch (e: IllegalStateException) {
			// 启动失败时抛给调用方
			throw e
		} catch (e: IOException) {
			// 启动失败时抛给调用方
			throw e
		}
	}
	
	/**
	 * MediaRecorder.stop throws a RuntimeException when no valid data was recorded.
	 */
	override fun stop() {
		mediaRecorder.stop()
	}
}
