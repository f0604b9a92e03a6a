/*
 * Runs a network check screen: it shows the connection type and device IP, then on a button press
 * pings two hosts and stores each latency in the view model. A scripted chain of fades and random
 * delays then reveals node 1, node 2, the two graded results and finally a retest button. Each
 * step starts from the end callback of the one before, so the order is fixed: node 1 fade, delay,
 * node 2 fade, delay, result 1 fade, result 2 fade, retest fade. The results read whatever
 * latencies the view model holds when they are shown, because the reveal timing does not wait for
 * the ping callbacks. A handler and several animator fields are shared across these steps, and
 * onDestroy tears them down.
 */
package com.dorrora.bbcloud.module_mine.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_mine.viewmodel.NetworkDetectionViewModel
import com.dorrora.bbcloud.module_shop.R
import com.dorrora.bbcloud.module_shop.databinding.ActivityNetworkDetectionBinding
import com.blankj.utilcode.util.NetworkUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

/**
 * Registered with ARouter under this path, so other modules can open the screen by route rather
 * than by class.
 */
@Route(path = "/mine/activity/net_check")
class NetworkDetectionActivity : BaseActivity<NetworkDetectionViewModel, ActivityNetworkDetectionBinding>() {

    /**
     * Hold the latest ping callback for each node; startDetection replaces them on every run and
     * onDestroy sets them to null.
     */
    private var node1Listener: PingUtils.PingListener? = null
    private var node2Listener: PingUtils.PingListener? = null
    private var loadingComposer1: YoYo.AnimationComposer? = null
    private var loadingComposer2: YoYo.AnimationComposer? = null
    private var resultComposer: YoYo.AnimationComposer? = null
    private var pingComposer: YoYo.AnimationComposer? = null
    /**
     * Shared by both node spinners: each startLoadingAnimation call overwrites it, so
     * stopLoadingAnimation cancels only the spinner that was started last.
     */
    private var loadingAnimation: Animation? = null
    private var rotateAnimation: Animation? = null

    /**
     * Public read, private write; the up and down animators restart each other from their end
     * listeners, so the floating image bobs without stopping.
     */
    var upAnimator: ObjectAnimator? = null
        private set
    var downAnimator: ObjectAnimator? = null
        private set
    private var upListener: AnimatorListenerAdapter? = null
    private var downListener: AnimatorListenerAdapter? = null
    /**
     * Runs the random reveal delays; removeCallbacksAndMessages(null) in onDestroy drops any that
     * are still pending.
     */
    private val delayHandler = Handler()

    override fun layoutId(): Int = R.layout.activity_network_detection

    /**
     * Called once at setup; the rotating image starts here and keeps running whether or not a
     * detection is in progress.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initListeners()
        showNetworkInfo()
        startRotation()
    }

    private fun initListeners() {
        mDatabind.starNetDetection.clickNoRepeat {
            startDetection()
        }
        mDatabind.netDetectionRetest.clickNoRepeat {
            startDetection()
        }
    }

    private fun startRotation() {
        startRotateAnimation()
    }

    private fun initTitleBar() {
        statusBarTransparentDarkView(TitleBar(this).getTitleBarView())
        TitleBar(this).setTitleText(SdkR.string.app_mine_network_detection.toResString())
    }

    private fun showNetworkInfo() {
        mDatabind.setViewModel(mViewModel)
        // Only 4G or 5G shows the carrier name; every other state, including Wi-Fi, other mobile
        // generations and no connection, gets the Wi-Fi label.
        if (NetworkUtils.is4G() || NetworkUtils.is5G()) {
            mDatabind.netTypeText.text = NetworkUtils.getNetworkOperatorName()
        } else {
            mDatabind.netTypeText.text = SdkR.string.app_wifi.toResString()
        }
        // The true argument asks utilcode's NetworkUtils for an IPv4 address.
        mDatabind.netIpAddress.text = NetworkUtils.getIPAddress(true)
    }

    override fun createObserver() {

    }

    /**
     * Each call builds new animators and listeners and starts the up phase; the chain keeps
     * running until releaseAnimations removes the listeners.
     */
    private fun startUpDownAnimations() {
        if (isFinishing) return
        // One phase moves the image 15 px down and back in 1000 ms, and the down animator moves it
        // 15 px up and back, so a full bob takes 2000 ms.
        upAnimator = ObjectAnimator.ofFloat(mDatabind.netDetectionFloatImage, "translationY", 0f, 15f, 0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        downAnimator = ObjectAnimator.ofFloat(mDatabind.netDetectionFloatImage, "translationY", 0f, -15f, 0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        // When up ends it starts down, and the reverse; cancel also fires onAnimationEnd, which is
        // why releaseAnimations removes these listeners before cancelling.
        upListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                downAnimator?.start()
            }
        }
        upAnimator?.addListener(upListener)
        downListener = object :AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                upAnimator?.start()
            }
        }
        downAnimator?.addListener(downListener)
        upAnimator?.start()
    }

    /**
     * Loads the rotation resource and forces an infinite, constant-speed repeat, whatever the XML
     * sets.
     */
    private fun startRotateAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, ResR.anim.net_detection_image_degree).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        mDatabind.netDetectionRotateImage.startAnimation(rotateAnimation)
    }

    /**
     * Same pattern for the per-node spinner; the Animation is stored in loadingAnimation so it can
     * be cancelled later.
     */
    private fun startLoadingAnimation(view: View) {
        loadingAnimation = AnimationUtils.loadAnimation(this, ResR.anim.net_detection_image_loading_degree).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(loadingAnimation)
    }

    /**
     * Shared by the start and retest buttons; both pings are fired before the UI sequence starts,
     * and their callbacks may arrive at any point during it.
     */
    private fun startDetection() {
        TitleBar(this).setLeftIco(ResR.drawable.icon_fold_white)
        TitleBar(this).setTitleTextColor(ResR.color.white.toColorInt())
        mDatabind.netDetectionStartLayout.visibility = View.GONE
        mDatabind.netDetectionRunningLayout.visibility = View.VISIBLE

        // Writes node 1's latency straight into the view model; showPingResults reads it later, so
        // a callback that arrives after that read is not displayed.
        val listener1 = object : PingUtils.PingListener {
            override fun success(result: Int) {
                mViewModel.node1Latency = result
            }
        }
        node1Listener = listener1
        PingUtils.pingAndGetLatency(
            "node1.example",
            listener1
        )
        val listener2 = object : PingUtils.PingListener {
            override fun success(result: Int) {
                mViewModel.node2Latency = result
            }
        }
        node2Listener = listener2
        PingUtils.pingAndGetLatency(
            PingUtils.SERVICE_PHONE_URL,
            listener2
        )
        // resetViews runs first: it hides every node and result view and makes both spinners
        // visible, then node 1's fade starts, then the floating image bob.
        resetViews()
        startFirstLoading()
        startUpDownAnimations()
    }

    /**
     * On a retest this hides the earlier results and the retest button and puts both nodes back
     * into their loading state.
     */
    private fun resetViews() {
        if (isFinishing) return
            mDatabind.netNodesLayout1.visibility = View.INVISIBLE
            mDatabind.netNodesLayout2.visibility = View.INVISIBLE
            mDatabind.netResultTitle.visibility = View.INVISIBLE
            mDatabind.netResultLine.visibility = View.INVISIBLE
            mDatabind.netResultLayout1.visibility = View.INVISIBLE
            mDatabind.netResultLayout2.visibility = View.INVISIBLE
            mDatabind.netDetectionRetest.visibility = View.INVISIBLE

            mDatabind.netNodesImageDone1.visibility = View.INVISIBLE
            mDatabind.netNodesStatus1.visibility = View.INVISIBLE
            mDatabind.netNodesImageLoading1.visibility = View.VISIBLE
            mDatabind.netNodesImageDone2.visibility = View.INVISIBLE
            mDatabind.netNodesStatus2.visibility = View.INVISIBLE
            mDatabind.netNodesImageLoading2.visibility = View.VISIBLE

    }

    private fun startFirstLoading() {
        if (isFinishing) return
        mDatabind.netNodesLayout1.visibility = View.VISIBLE
        // A single 1500 ms fade on node 1; its end callback starts the random wait before node 1
        // is marked done.
        loadingComposer1 = YoYo.with(Techniques.FadeIn)
            .duration(1500)
            .repeat(0)
            .onEnd { this@NetworkDetectionActivity.onFirstLoadingEnd(it) }
        loadingComposer1?.playOn(mDatabind.netNodesLayout1)
        startLoadingAnimation(mDatabind.netNodesImageLoading1)
    }

    private fun onFirstLoadingEnd(animator: Animator) {
        // Node 1 is shown as done a random 3000–5000 ms (inclusive) after its fade ends, whether
        // or not the ping callback has arrived yet. A fade that ends after onDestroy posts nothing.
        if (isDestroyed) return
        delayHandler.postDelayed({
            // 呼叫统一方法处理第一次 ping 完成后的逻辑
            onFirstPingDone()
        }, (3000..5000).random().toLong())
    }

    /**
     * The stop has to come before startSecondLoading: loadingAnimation still holds node 1's
     * spinner here, and startSecondLoading would replace it with node 2's.
     */
    private fun onFirstPingDone() {
        // 停止第一次 loading 动画
        stopLoadingAnimation()
        // 开始第二次 loading
        startSecondLoading()
        // 隐藏第一个节点的 loading 图标，显示第一个节点的完成状态
        mDatabind.netNodesImageLoading1.visibility = View.GONE
        mDatabind.netNodesImageDone1.visibility = View.VISIBLE
        mDatabind.netNodesStatus1.visibility = View.VISIBLE
    }

    /**
     * Mirrors startFirstLoading for node 2 and stores the new spinner in loadingAnimation.
     */
    private fun startSecondLoading() {
        if (isFinishing) return
        mDatabind.netNodesLayout2.visibility = View.VISIBLE
        loadingComposer2 = YoYo.with(Techniques.FadeIn)
            .duration(1500)
            .repeat(0)
            .onEnd { this@NetworkDetectionActivity.onSecondLoadingEnd(it) }
        loadingComposer2?.playOn(mDatabind.netNodesLayout2)
        startLoadingAnimation(mDatabind.netNodesImageLoading2)
    }

    /**
     * Same random 3000–5000 ms wait as node 1; a fade that ends after onDestroy posts nothing.
     */
    private fun onSecondLoadingEnd(animator: Animator) {
        if (isDestroyed) return
        delayHandler.postDelayed({
            // 呼叫同一个方法处理第二次 ping 完成后的逻辑
            onSecondPingDone()
        }, (3000..5000).random().toLong())
    }

    /**
     * Cancels node 2's spinner, starts the result reveal, then marks node 2 done. From a press,
     * results begin after about 1500 + (3000..5000) + 1500 + (3000..5000) ms, so 9 to 13 seconds.
     */
    private fun onSecondPingDone() {
        stopLoadingAnimation()
        showPingResults()
        mDatabind.netNodesImageLoading2.visibility = View.GONE
        mDatabind.netNodesImageDone2.visibility = View.VISIBLE
        mDatabind.netNodesStatus2.visibility = View.VISIBLE
    }

    /**
     * Cancels the rotation and bob animators and drops the references to the YoYo composers and
     * the bob listeners.
     */
    private fun releaseAnimations() {

        rotateAnimation?.cancel()
        loadingComposer1 = null
        loadingComposer2 = null
        resultComposer = null
        pingComposer = null
        // Listeners are removed first because cancel fires onAnimationEnd, which would otherwise
        // start the other animator again.
        downAnimator?.removeAllListeners()
        upAnimator?.removeAllListeners()
        downAnimator?.cancel()
        upAnimator?.cancel()
        upListener = null
        downListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending delays keeps onFirstPingDone and onSecondPingDone from running
        // against a destroyed activity's views.
        delayHandler.removeCallbacksAndMessages(null)
        releaseAnimations()
        node1Listener = null
        node2Listener = null
    }

    private fun stopLoadingAnimation() {
        loadingAnimation?.cancel()
    }

    /**
     * Grades each latency into a band and colour: below 200 is green with the measured value,
     * below 800 is orange with the value, below REFERENCE_LAG_TIME_OUT_VALUE is red, and anything
     * else shows red failure text. For example, 150 shows green and 650 shows orange.
     */
    private fun showPingResults() {
        if (!isFinishing) {
            if (mViewModel.node1Latency < 200) {
                mDatabind.netResultDelay1.text =
                    SdkR.string.app_net_ms.toResString(mViewModel.node1Latency)
                mDatabind.netResultDelay1.setTextColor(ResR.color.cas_green.toColorInt())
            } else if (mViewModel.node1Latency < 800) {
                mDatabind.netResultDelay1.setTextColor(ResR.color.public_FF7F00.toColorInt())
                mDatabind.netResultDelay1.text =
                    SdkR.string.app_net_ms.toResString(mViewModel.node1Latency)
            } else if (mViewModel.node1Latency < PingUtils.REFERENCE_LAG_TIME_OUT_VALUE) {
                mDatabind.netResultDelay1.setTextColor(ResR.color.public_FF3D32.toColorInt())
                mDatabind.netResultDelay1.text = SdkR.string.app_net_ms.toResString(PingUtils.REFERENCE_LAG_MAX_VALUE)
            } else {
                mDatabind.netResultDelay1.text =
                    SdkR.string.app_net_test_fail.toResString()
                mDatabind.netResultDelay1.setTextColor(ResR.color.public_FF3D32.toColorInt())
            }
            // Node 2 uses the same bands and colours as node 1.
            if (mViewModel.node2Latency < 200) {
                mDatabind.netResultDelay2.text =
                    SdkR.string.app_net_ms.toResString(mViewModel.node2Latency)
                mDatabind.netResultDelay2.setTextColor(ResR.color.cas_green.toColorInt())
            } else if (mViewModel.node2Latency < 800) {
                mDatabind.netResultDelay2.setTextColor(ResR.color.public_FF7F00.toColorInt())
                mDatabind.netResultDelay2.text =
                    SdkR.string.app_net_ms.toResString(mViewModel.node2Latency)
            } else if (mViewModel.node2Latency < PingUtils.REFERENCE_LAG_TIME_OUT_VALUE) {
                mDatabind.netResultDelay2.setTextColor(ResR.color.public_FF3D32.toColorInt())
                mDatabind.netResultDelay2.text = SdkR.string.app_net_ms.toResString(PingUtils.REFERENCE_LAG_MAX_VALUE)
            } else {
                mDatabind.netResultDelay2.text =
                    SdkR.string.app_net_test_fail.toResString()
                mDatabind.netResultDelay2.setTextColor(ResR.color.public_FF3D32.toColorInt())
            }
            // Only result 1 is shown here; result 2 and the retest button appear later from the
            // fade end callbacks.
            mDatabind.netResultTitle.visibility = View.VISIBLE
            mDatabind.netResultLine.visibility = View.VISIBLE
            mDatabind.netResultLayout1.visibility = View.VISIBLE
            resultComposer = YoYo.with(Techniques.FadeIn)
                .duration(1500)
                .repeat(0)
                .onEnd { this@NetworkDetectionActivity.onResultFadeEnd(it) }
            resultComposer?.playOn(mDatabind.netResultLayout1)
        }
    }

    /**
     * Starts result 2's fade as soon as result 1's ends, so the two reveals are 1500 ms apart.
     */
    private fun onResultFadeEnd(animator: Animator) {
        showSecondResult()
    }

    private fun showSecondResult() {
        if (!isFinishing) {
            mDatabind.netResultLayout2.visibility = View.VISIBLE
            pingComposer = YoYo.with(Techniques.FadeIn)
                .duration(1500)
                .repeat(0)
                .onEnd { this@NetworkDetectionActivity.onSecondResultFadeEnd(it) }
            pingComposer?.playOn(mDatabind.netResultLayout2)
        }
    }

    /**
     * Ends the sequence by fading in the retest button, which runs startDetection again.
     */
    private fun onSecondResultFadeEnd(animator: Animator) {
            mDatabind.netDetectionRetest.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(1500)
            .repeat(0)
            .playOn(mDatabind.netDetectionRetest)
    }
}
