/*
 * Offers a choice between the standard and compatible network modes in a centered dialog and
 * forwards the choice to a NetworkModeClickListener. onCreate inflates the view, wires the close
 * button and the two choice buttons, then sets the window width from the current orientation. The
 * close button only dismisses and reports nothing to the listener.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.databinding.NetworkModeViewBinding
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 网络模式选择弹窗
 * @param listener 选择标准模式还是兼容模式
 */
@SuppressLint("ViewConstructor")
class NetworkModeDialog(context: Context, private val listener: NetworkModeClickListener) : Dialog(context, R.style.BottomDialog) {
    private lateinit var binding: NetworkModeViewBinding
    interface NetworkModeClickListener{
        /** 标准网络 **/
        fun standardNet()
        /** 兼容网络**/
        fun compatibleNet()
    }
    private fun configWindowPercent(context: Context) {
        window!!.apply {
            setGravity(Gravity.CENTER)
            // In landscape the width is 340 dp converted to pixels; otherwise it is 90% of the
            // screen width, so a 1080 px wide screen gives 972 px.
            val screenOrientation = context.resources.configuration.orientation
            //横屏
            val layoutParams = if (Configuration.ORIENTATION_LANDSCAPE == screenOrientation) ConvertUtils.dp2px(340f) else (ScreenUtils.getScreenWidth() * 0.9).toInt()
            val lp = attributes
            lp.width = layoutParams
            attributes = lp
        }
    }
    private fun setUiData(listener: NetworkModeClickListener) {
        binding.networkModeClose.clickNoRepeat {
            dismiss()
        }
        binding.standardNet.clickNoRepeat {
            // Each choice dismisses first and then calls the listener, so the dialog is already
            // closing when the callback runs.
            dismiss()
            listener.standardNet()
        }
        binding.compatibleNet.clickNoRepeat {
            dismiss()
            listener.compatibleNet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NetworkModeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The click handlers use binding, so they are wired only after inflate and setContentView.
        setUiData(listener)
        //屏幕适配
        configWindowPercent(context)
    }

}
