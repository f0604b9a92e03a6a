/*
 * Holds one PictureSelectorUIStyle that both picker methods in PictureSelectHelper pass to
 * setPictureUIStyle, so a change here affects the gallery and camera screens alike.
 */
package com.dorrora.bbcloud.common_res.helper

import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.luck.picture.lib.style.PictureSelectorUIStyle

/**
 * 图片选择配置
 */
object PictureSelectionConfig {

    /**
     * Built once on first access and then shared. The color resources are turned into color ints
     * through toColorInt at that moment, not on each picker launch.
     */
    val pictureSelectorUIStyle by lazy {
        PictureSelectorUIStyle().apply {
            isNewSelectStyle = true
            //标题栏状态栏背景色
            picture_statusBarBackgroundColor = R.color.public_fff.toColorInt()
            //标题栏文字和返回按钮文字颜色变化
            picture_statusBarChangeTextColor = true

            //标题返回键
            picture_top_leftBack = R.drawable.ic_black_back

            //标题栏完成按钮背景
            picture_top_titleRightTextDefaultBackground =
                R.drawable.picture_un_complete_background
            picture_top_titleRightTextNormalBackground =
                R.drawable.picture_complete_background

            //标题右边文本颜色(取消按钮文字颜色)
            picture_top_titleRightTextColor = intArrayOf(-0x1)
            //标题栏文本颜色
            picture_top_titleTextColor = R.color.public_333.toColorInt()
            //相册标题背景
            picture_top_titleAlbumBackground = R.drawable.picture_album_background
            //标题栏字体大小
            picture_top_titleTextSize = 13
            //标题栏背景色
            picture_top_titleBarBackgroundColor = R.color.public_fff.toColorInt()
            //标题栏箭头
            picture_top_titleArrowUpDrawable = 0
            // Both arrow drawables are set to 0, so no arrow resource id is supplied for the album
            // title.
            picture_top_titleArrowDownDrawable = 0
            //标题栏箭头左边距
            picture_top_titleArrowLeftPadding = 0
            // Album text size, set apart from picture_top_titleTextSize above, which is 13.
            picture_album_textSize = 12

            //底栏已完成颜色
            picture_bottom_selectedTextColor = R.color.colorPrimary.toColorInt()
            //底栏预览颜色
            picture_bottom_previewTextColor = intArrayOf(R.color.colorPrimary.toColorInt())
            //底栏背景色
            picture_bottom_barBackgroundColor = R.color.public_fff.toColorInt()
            //底栏完成按钮文字颜色
            picture_bottom_completeTextColor = intArrayOf(-0x1)

            //原图文字颜色
            picture_bottom_originalPictureTextColor = R.color.public_333.toColorInt()
            picture_bottom_originalPictureTextSize = 12
        }
    }
}
