/*
 * Centered, cancelable dialog that shows two strings from the caller, a success message and a
 * number, in a view-binding layout sized to most of the screen width.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dorrora.bbcloud.module_integral.databinding.DialogIntegralRewardLayoutBinding
import com.blankj.utilcode.util.ScreenUtils

class RewardDialog(
    context: Context,
    private val success: String,
    private val number: String
) : Dialog(context,com.dorrora.bbcloud.common_res.R.style.centerDialog) {

    /**
     * Assigned in onCreate. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogIntegralRewardLayoutBinding

    /**
     * Sets the window to 80% of the screen width, truncated to whole pixels. Example: a screen
     * 1080 px wide gives 864.0, which is stored as 864.
     */
    private fun adjustWidth() {
        val rewardWindow = window!!
        rewardWindow.setGravity(Gravity.CENTER)
        val width = ScreenUtils.getScreenWidth() * 0.8
        val lp = rewardWindow.attributes
        lp.width = width.toInt()
        rewardWindow.setAttributes(lp)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIntegralRewardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        adjustWidth()
        binding.successText.text = success
        binding.numberText.text = number
    }
}
