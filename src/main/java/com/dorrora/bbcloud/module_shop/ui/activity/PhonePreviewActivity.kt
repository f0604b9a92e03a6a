/*
 * Plays a bundled preview clip full screen in landscape with a locked-down player. getContentView
 * builds the VideoView and lets the window draw into the display cutout. initView then picks the
 * asset from videoType and attaches a controller with seeking, gestures and double-tap disabled,
 * plus a back button that finishes the activity. Finally it starts looping playback.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseVideoActivity
import com.dorrora.bbcloud.common_sdk.palyer.PhonePreviewVideoController
import com.dorrora.bbcloud.common_sdk.palyer.VideoTitleView
import xyz.doikki.videocontroller.R
import xyz.doikki.videoplayer.player.VideoView

@Route(path = "/shop/activity/phone_preview")
class PhonePreviewActivity : BaseVideoActivity<VideoView>() {
    /**
     * Params
     */
    @JvmField
    @Autowired(name = "videoType")
    var videoType = 0

    /**
     * Variable
     */
    private lateinit var controller: PhonePreviewVideoController

    override fun getContentView(): View {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        mVideoView = VideoView(this)
        enableCutoutMode()
        return mVideoView
    }

    override fun initView() {
        super.initView()
        mVideoView.setUrl(buildVideoUrl())
        mVideoView.setScreenScaleType(3)

        controller = PhonePreviewVideoController(this).apply {
            //不需要改变进度
            setCanChangePosition(false)
            //关闭手势
            setGestureEnabled(false)
            //没有双击切换
            setDoubleTapTogglePlayEnabled(false)
            //添加一个返回按钮
            val controlTitle = VideoTitleView(this@PhonePreviewActivity).apply {
                findViewById<View>(R.id.back).setOnClickListener { finish() }
            }
            addControlComponent(controlTitle)
        }
        mVideoView.setVideoController(controller)
        //设置循环播放
        mVideoView.setLooping(true)
        mVideoView.startFullScreen()
        mVideoView.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun enableCutoutMode() {
        val params = window.attributes
        params.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Writing the params back through window.attributes is what makes the window apply the new
        // cutout mode; editing the returned object alone does not update the window.
        window.attributes = params
    }

    private fun buildVideoUrl(): String {
        // Maps videoType to a file name: 0 gives preview_base.mp4, 1 gives preview_plus.mp4, and
        // any other value, such as 2 or -1, falls back to preview_pro.mp4.
        val videoResId = when (videoType) {
            0 -> "preview_base.mp4"
            1 -> "preview_plus.mp4"
            else -> "preview_pro.mp4"
        }
        return "file:///android_asset/$videoResId"
    }
}
