package com.dorrora.bbcloud.common_sdk.palyer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * Title bar of a player (back button, title, the clock), shown while the controller shows.
 */
class VideoTitleView(context: Context) : FrameLayout(context), IControlComponent {

    private val sysTime: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.video_player_layout_title_view, this, true)
        sysTime = findViewById(R.id.sys_time)
        visibility = View.GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible) {
            sysTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            visibility = View.VISIBLE
            anim?.let { startAnimation(it) }
        } else {
            visibility = View.GONE
            anim?.let { startAnimation(it) }
        }
    }

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
