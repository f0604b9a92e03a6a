/*
 * doDownLoad builds an OkHttp call, claims the key in running and enqueues the call. On a
 * response, save streams the body into a temp file while posting percent updates, then renames it
 * to the target. running is shared between the caller's thread and OkHttp's callback threads, and
 * each key is freed in onFailure or in onResponse's finally. A canceled call is reported as
 * onDownLoadPause rather than an error.
 */
package com.dorrora.bbcloud.common_sdk.ext.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads files over HTTP(S) with OkHttp into saveDir/fileName. The data goes to a ".tmp" file
 * first and is renamed when complete. One download per key at a time; listener calls are posted
 * to the main thread.
 */
class DownLoadManager {

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val running = ConcurrentHashMap<String, Call>()

    fun doDownLoad(
        key: String,
        url: String,
        saveDir: String,
        fileName: String,
        listener: OnDownLoadListener
    ) {
        val call = try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. The
            // listener gets the error on the main thread, and the key is never claimed.
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            // Not an http(s) URL.
            mainHandler.post { listener.onDownLoadError(key, e) }
            return
        }
        // putIfAbsent checks and claims in one atomic step, so two calls with the same key cannot
        // both start. The second one is dropped with no listener event.
        if (running.putIfAbsent(key, call) != null) {
            // This key is downloading already.
            return
        }
        mainHandler.post { listener.onDownLoadPrepare(key) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                running.remove(key)
                mainHandler.post {
                    if (call.isCanceled()) listener.onDownLoadPause(key)
                    else listener.onDownLoadError(key, e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // save throws IOException for a bad status, a missing body, a directory it
                    // cannot create or a failed move; all of these land in the catch below.
                    val file = save(key, response, File(saveDir), fileName, listener)
                    mainHandler.post { listener.onDownLoadSuccess(key, file.path, file.length()) }
                } catch (e: IOException) {
                    mainHandler.post {
                        if (call.isCanceled()) listener.onDownLoadPause(key)
                        else listener.onDownLoadError(key, e)
                    }
                } finally {
                    // Freed in finally so the key can be downloaded again after success or
                    // failure. response.close also runs when save threw before reading the body.
                    running.remove(key)
                    response.close()
                }
            }
        })
    }

    private fun save(
        key: String,
        response: Response,
        dir: File,
        fileName: String,
        listener: OnDownLoadListener
    ): File {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} for ${response.request.url}")
        }
        val body = response.body ?: throw IOException("Empty body for ${response.request.url}")
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw IOException("Cannot create $dir")
        }
        val target = File(dir, fileName)
        val temp = File(dir, "$fileName.tmp")
        val total = body.contentLength()
        var read = 0L
        // Starting at -1 makes the first chunk post an update even at 0 percent.
        var lastProgress = -1
        body.byteStream().use { input ->
            temp.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    read += count
                    // For example, 1,500 of 3,000 bytes gives 1500*100/3000 = 50. With an unknown
                    // length of -1, progress stays 0 until the final update. read*100 is a Long,
                    // so it does not overflow before the division.
                    val progress = if (total > 0) (read * 100 / total).toInt() else 0
                    if (progress != lastProgress) {
                        lastProgress = progress
                        // read is copied because the posted lambda runs later, after read has
                        // grown.
                        val soFar = read
                        mainHandler.post { listener.onUpdate(key, progress, soFar, total, false) }
                    }
                }
            }
        }
        // && binds tighter than ||, so this throws when an existing target cannot be deleted or
        // when the rename fails.
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw IOException("Cannot move $temp to $target")
        }
        val size = read
        // The final update reports 100 with done set to true. When no length was sent, the bytes
        // read stand in as the total.
        mainHandler.post { listener.onUpdate(key, 100, size, if (total > 0) total else size, true) }
        return target
    }
}
