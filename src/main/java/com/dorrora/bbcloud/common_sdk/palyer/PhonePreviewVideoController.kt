package com.dorrora.bbcloud.common_sdk.palyer

import android.content.Context
import android.view.View
import com.dorrora.bbcloud.common_sdk.R
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * Controller of the phone preview player: its own layout holds a close button that leaves the
 * screen; the rest (title, gestures) comes from the components and switches the screen sets.
 */
class PhonePreviewVideoController(context: Context) : GestureVideoController(context) {

    override fun getLayoutId(): Int = R.layout.phone_preview_video_controller_view

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.videoClose).setOnClickListener { mActivity?.finish() }
    }
}
