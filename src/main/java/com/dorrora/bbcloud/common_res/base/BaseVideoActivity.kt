package com.dorrora.bbcloud.common_res.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import xyz.doikki.videoplayer.player.VideoView

/**
 * Base of a screen that is one video player: the subclass builds the player in getContentView()
 * (setting mVideoView) and sets it up in initView(). The route's @Autowired fields are injected
 * first; the player pauses, resumes and is released with the screen, and back goes to it first.
 */
abstract class BaseVideoActivity<T : VideoView> : AppCompatActivity() {

    protected lateinit var mVideoView: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        getContentView()?.let { setContentView(it) }
        initView()
    }

    protected open fun getContentView(): View? = null

    protected open fun initView() {}

    override fun onPause() {
        super.onPause()
        if (::mVideoView.isInitialized) mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (::mVideoView.isInitialized) mVideoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mVideoView.isInitialized) mVideoView.release()
    }

    override fun onBackPressed() {
        if (!::mVideoView.isInitialized || !mVideoView.onBackPressed()) super.onBackPressed()
    }
}
