package com.dorrora.bbcloud.common_sdk.obs

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.dorrora.bbcloud.common_sdk.bean.UpLoadFileBean
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Uploads one file to the object storage bucket under the key userId/phoneId/fileName (the
 * storePath setUpLoadFile registers afterwards), as a form POST to the bucket (fields key, file).
 * Progress goes to the handler as Message data {"name": thread name, "value": percent}: 0-99 while
 * the bytes are sent, 100 once the bucket has stored them, -1 when the upload failed. The thread
 * name is the file name, which is how the receiver matches messages to threads.
 */
class UpLoadThread(
    private val userId: String,
    val phoneId: Int,
    val upLoadFileBean: UpLoadFileBean,
    private val handler: Handler
) : Thread(upLoadFileBean.fileName) {

    /** Last reported percent: below 0 failed, 100 done. */
    @Volatile
    var mProgress = 0

    override fun run() {
        val file = File(upLoadFileBean.filePath)
        val key = "$userId/$phoneId/${upLoadFileBean.fileName}"
        try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("file", upLoadFileBean.fileName, ProgressBody(file))
                .build()
            val request = Request.Builder().url(BUCKET_URL).post(body).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("upload $key: HTTP ${response.code}")
            }
            post(100)
        } catch (e: Exception) {
            "UpLoadThread: ${e.message}".loge()
            post(-1)
        }
    }

    private fun post(progress: Int) {
        mProgress = progress
        val message = Message.obtain()
        message.data = Bundle().apply {
            putString("name", name)
            putInt("value", progress)
        }
        handler.sendMessage(message)
    }

    /** The file's bytes, reporting each new percent below 100 while they are written. */
    private inner class ProgressBody(private val file: File) : RequestBody() {
        override fun contentType(): MediaType? = "application/octet-stream".toMediaTypeOrNull()

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            var sent = 0L
            var last = -1
            file.source().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    sink.flush()
                    sent += read
                    val percent = if (total == 0L) 99 else (sent * 99 / total).toInt()
                    if (percent != last) {
                        last = percent
                        post(percent)
                    }
                }
            }
        }
    }

    companion object {
        /** The bucket's address; runs point it elsewhere through RetrofitUrlManager's global domain. */
        private const val BUCKET_URL = "http://oss-bucket.example/"

        private val client: OkHttpClient by lazy {
            RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}
