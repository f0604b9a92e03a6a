/*
 * Replays the intro video on tap: the old player is released before a new playback starts, and
 * then the replay image is hidden.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View

/**
 * 介绍区域点击回调。
 */
internal class IntroduceItemClick(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.releaseVideoPlayer()
        fragment.playIntroVideo()
        fragment.replayImage?.visibility = View.GONE
    }

}
