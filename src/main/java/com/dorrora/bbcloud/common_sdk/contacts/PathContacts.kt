/*
 * Resolves the app's own cache and files directories through PathUtils and builds named subfolders
 * beneath the external files directory. Every path is a lazy value, computed on first read and
 * then reused, while CACHE_SIZE measures its folders again on each read. createFile and
 * createFileDir make a path exist and log the outcome. deleteFile clears the folders that feed the
 * cache size.
 */
package com.dorrora.bbcloud.common_sdk.contacts

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

object PathContacts {

    //文件存储路径
    internal val FILES_PATH: String by lazy {
        PathUtils.getExternalAppFilesPath()
    }

    //缓存路径
    val CACHE_PATH_EXTERNAL: String by lazy {
        PathUtils.getExternalAppCachePath()
    }

    //内部缓存路径
    val CACHE_PATH: String by lazy {
        PathUtils.getInternalAppCachePath()
    }

    //日志存储路径
    val LOG_FILE_PATH: String by lazy {
        // Adds only a trailing separator, so logs sit directly in the files root: a root of
        // /a/files gives /a/files/.
        FILES_PATH + File.separator
    }

    // 图片压缩后输出路径
    val IMG_COMPRESS: String by lazy {
        FILES_PATH + File.separator + "compress"
    }

    //裁剪后的压缩图片
    val CUT_COMPRESS: String by lazy {
        FILES_PATH + File.separator + "Pictures"
    }

    // APK下载输出路径
    val APK_DOWNLOAD: String by lazy {
        FILES_PATH + File.separator + "apkDownload"
    }

    // APK上传输出路径
    val APK_UPLOAD: String by lazy {
        FILES_PATH + File.separator + "apkUpload"
    }

    //缓存大小 压缩文件，下载文件
    val CACHE_SIZE: Long get() = run {
        // Measured again on every read, so files deleted or added later are
        // reflected. APK_UPLOAD and CACHE_PATH_EXTERNAL are not counted.
        FileUtils.getLength(CACHE_PATH)+
        FileUtils.getLength(IMG_COMPRESS) +
                FileUtils.getLength(APK_DOWNLOAD) +
                FileUtils.getLength(CUT_COMPRESS)
    }

    fun createFile(path: String): File {
        // createOrExistsFile also reports true when the file already exists, and it creates
        // missing parent folders first.
        val createOrExistsFileResult = FileUtils.createOrExistsFile(File(path))
        (if (createOrExistsFileResult) "创建文件成功" else "创建文件失败").loge()
        return if (createOrExistsFileResult) File(path) else File(path)
    }

    fun createFileDir(path: String): File {
        val createOrExistsDirResult = FileUtils.createOrExistsDir(path)
        (if (createOrExistsDirResult) "创建文件夹成功" else "创建文件夹失败").loge()
        return if (createOrExistsDirResult) File(path) else File(path)
    }

    /**
     * Deleting removes each folder itself, not just its contents, so callers must run
     * createFileDir again before writing there. CACHE_PATH is left in place, so CACHE_SIZE can
     * stay above zero afterwards.
     */
    fun deleteFile() {
        FileUtils.delete(IMG_COMPRESS)
        FileUtils.delete(CUT_COMPRESS)
        FileUtils.delete(APK_DOWNLOAD)
    }

}
