package com.dorrora.bbcloud.common_sdk.ext.download

/**
 * Progress of one download (key = the caller's id for it). Called on the main thread.
 */
interface OnDownLoadListener {

    fun onDownLoadError(key: String, throwable: Throwable)

    fun onDownLoadPause(key: String)

    fun onDownLoadPrepare(key: String)

    /** The file is complete at path, length bytes long. */
    fun onDownLoadSuccess(key: String, path: String, length: Long)

    /** progress in percent (0..100); total is -1 when the server sent no length. */
    fun onUpdate(key: String, progress: Int, read: Long, total: Long, done: Boolean)
}
