/*
 * Opens the PictureSelector gallery or camera with a shared preset: Glide loading, the UI style
 * from PictureSelectionConfig, compression into the file directory, and a fixed-ratio crop. Both
 * methods build a PictureSelectionModel, pass it to the optional handleConfig hook, then start the
 * selector. The result goes to the given listener, or, when it is null, to the activity's result
 * handling under PictureConfig.CHOOSE_REQUEST.
 */
package com.dorrora.bbcloud.common_res.helper

import android.app.Activity
import android.content.pm.ActivityInfo
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.util.GlideEngine
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import y8.AspectRatio

/**
 * 图片选择
 */
object PictureSelectHelper {

    /**
     * Output directory for compressed images, obtained through PathContacts.createFileDir on the
     * first call of either picker method and reused after that.
     */
    val file: File by lazy { PathContacts.createFileDir(PathContacts.IMG_COMPRESS) }

    /**
     * 从相册中选择图片或视频
     */
    fun fromDCIM(
        activity: Activity,
        isEnableCompress: Boolean = false,
        ratio: AspectRatio = AspectRatio(1, 1),
        isSingleSelect: Boolean = false,
        localMedias: MutableList<LocalMedia> = arrayListOf(),
        mediaType: Int = 0,
        maxNum: Int = 9,
        handleConfig: ((PictureSelectionModel) -> Unit)? = null,
        listener: OnResultCallbackListener<LocalMedia>? = null
    ) {
        // isEnableCompress drives cropping here, not compression, which is always on. When the
        // flag is true, the picker is forced to single selection with a maximum of 1, so one image
        // goes through the crop step. For example, isEnableCompress = false, isSingleSelect =
        // false and maxNum = 9 give multiple selection of up to 9.
        val selectModel = PictureSelector.create(activity)
            .openGallery(
                when (mediaType) {
                    // mediaType 0 shows all media, 1 shows images only, and any other value shows
                    // videos only.
                    0 -> PictureMimeType.ofAll()
                    1 -> PictureMimeType.ofImage()
                    else -> PictureMimeType.ofVideo()
                }
            )
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .setPictureUIStyle(PictureSelectionConfig.pictureSelectorUIStyle)
            .isCamera(false)
            .selectionMode(if (isEnableCompress || isSingleSelect) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .maxSelectNum(if (isEnableCompress) 1 else maxNum)
            .isPreviewImage(true)//是否支持预览图片 true or false
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .imageSpanCount(4)// 列表列数
            .isReturnEmpty(false)// 未选择图片时点击确定按钮不返回
            .selectionData(localMedias)
            .isEnableCrop(isEnableCompress)// 是否裁剪 true or false
            .isCompress(true)// 是否压缩 true or false
            .isOriginalImageControl(true)// 是否显示原图按钮
            .compressQuality(100)// 图片压缩后输出质量
            .compressSavePath(file.path)
            .compressQuality(100)//保存质量
            .isGif(false)//是否显示gif
            .isOpenClickSound(false)// 是否开启点击声音 true or false
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .cutOutQuality(100)// 裁剪输出质量
            .withAspectRatio(ratio.width, ratio.height)// 裁剪比例
            .freeStyleCropEnabled(false)
        // Runs after every default is set, so a caller can override any of them before the
        // selector starts.
        handleConfig?.invoke(selectModel)
        if (listener == null) selectModel.forResult(PictureConfig.CHOOSE_REQUEST) else selectModel.forResult(listener)
    }

    /**
     * 拍照获取图片
     */
    fun fromCamera(
        activity: Activity,
        ratio: AspectRatio = AspectRatio(1, 1),
        handleConfig: ((PictureSelectionModel) -> Unit)? = null,
        listener: OnResultCallbackListener<LocalMedia>? = null
    ) {
        // Camera capture is image-only and always cropped at the given ratio, which is 1:1 by
        // default with free-style crop off. The result is then compressed into the same directory
        // as gallery picks.
        val selectModel = PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .setPictureUIStyle(PictureSelectionConfig.pictureSelectorUIStyle)
            .isEnableCrop(true)
            .isCompress(true)
            .compressQuality(100)// 图片压缩后输出质量
            .compressSavePath(file.path)
            .compressQuality(100)//保存质量
            .cutOutQuality(100)// 裁剪输出质量
            .withAspectRatio(ratio.width, ratio.height)// 裁剪比例
            .freeStyleCropEnabled(false)
        handleConfig?.invoke(selectModel)
        if (listener == null) selectModel.forResult(PictureConfig.CHOOSE_REQUEST) else selectModel.forResult(listener)
    }
}
