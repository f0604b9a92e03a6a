/*
 * Shows a non-cancelable centered loading dialog with a continuously rotating image and an
 * optional tip text. onCreate builds the view and starts the animation, and onStart restarts it
 * each time the dialog is shown. Any dismiss listener set through setOnDismissListener is wrapped
 * so the image animation is cleared before the caller's listener runs.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.databinding.DialogLoadingLayoutBinding
import com.blankj.utilcode.util.ScreenUtils

/**
 * 通用加载弹窗
 */
class LoadingDialog(context: Context, private val loadTip: String) : Dialog(context, R.style.centerDialog) {

    private var anim: Animation? = null
    private lateinit var binding: DialogLoadingLayoutBinding

    private fun configWindowPercent() {
        window!!.apply {
            setGravity(Gravity.CENTER)
           // Both sides come from the screen width, so the window is square; a 1080 px wide screen
           // gives 540 × 540.
           val  width = (ScreenUtils.getScreenWidth() * 0.5).toInt()
           val  height = (ScreenUtils.getScreenWidth() * 0.5).toInt()
            setLayout(width,height)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Neither the back key nor an outside touch closes it, so only a dismiss call from code
        // ends the loading state.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configWindowPercent()
        binding.apply {
            loadText.text=loadTip
            // An empty loadTip hides the text view instead of leaving a blank line.
            loadText.isGone=loadTip.isEmpty()
            anim =
                AnimationUtils.loadAnimation(context, R.anim.dialog_loading)
            anim?.interpolator = LinearInterpolator()
            anim?.repeatCount = Animation.INFINITE
            binding.loadImg.startAnimation(anim)
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarting here lets the rotation run again when a dismissed dialog is shown again. On
        // the first show it restarts what onCreate just started.
        anim?.let { binding.loadImg.startAnimation(it) }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            if (::binding.isInitialized) {
                binding.apply {
                    loadImg.clearAnimation()
                }
            }
            listener?.onDismiss(dialog)
        })
    }


}
