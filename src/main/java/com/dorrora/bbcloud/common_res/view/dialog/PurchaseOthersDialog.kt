/*
 * Shows a centered dialog with a text field and either a cancel/confirm pair or a single confirm
 * button, and reports the outcome to listener as a Pair. The public properties set texts, colors,
 * prefilled input and cancel behavior. They are read only once, in onCreate, so they must be set
 * before the dialog is first shown. Later changes are not applied. Confirm reports (true, typed
 * text) and cancel reports (false, ""); both then dismiss. Back or outside dismissal closes the
 * dialog without calling listener.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.databinding.DialogPurchaseOthersEditLayoutBinding
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class PurchaseOthersDialog(
    context: Context,
    val listener: (Pair<Boolean, String>) -> Unit,
) : Dialog(context, R.style.BottomDialog) {

    private lateinit var binding: DialogPurchaseOthersEditLayoutBinding
    var isCancel = false //是否可以点击返回取消
    var isCancelOutside = false //是否可以外部取消
    var isSingle = false
    var substance: String = ""
    var leftText = com.dorrora.bbcloud.common_sdk.R.string.app_common_cancel.toResString()
    var rightText = com.dorrora.bbcloud.common_sdk.R.string.app_common_sure.toResString()
    var singleText = com.dorrora.bbcloud.common_sdk.R.string.app_common_sure.toResString()
    /**
     * A value of -1 keeps the color from the layout; any other value is passed straight to
     * setTextColor.
     */
    var leftColorRes = -1
    var rightColorRes = -1
    var singleColorRes = -1


    /**
     * Copies the configured properties into the views. An empty text or a -1 color leaves the
     * layout's own value in place. It also picks which button row is shown and wires the click
     * handlers.
     */
    private fun setUiData() {
        if (leftText.isNotEmpty()) {
            binding.leftTvEt.text = leftText
        }
        // When substance is empty, the input keeps whatever the layout gives it.
        if (substance.isNotEmpty()) {
            binding.editInput.setText(substance)
        }
        if (leftColorRes != -1) {
            binding.leftTvEt.setTextColor(leftColorRes)
        }
        if (rightText.isNotEmpty()) {
            binding.rightTvEt.text = rightText
        }
        if (rightColorRes != -1) {
            binding.rightTvEt.setTextColor(rightColorRes)
        }

        if (singleText.isNotEmpty()) {
            binding.singleTvEt.text = singleText
        }
        if (singleColorRes != -1) {
            binding.singleTvEt.setTextColor(singleColorRes)
        }
        // isSingle makes exactly one of singleTvEt and multipleViewEt visible, so only one button
        // set can be clicked.
        binding.singleTvEt.visibility = if (isSingle) View.VISIBLE else View.GONE
        binding.multipleViewEt.visibility = if (!isSingle) View.VISIBLE else View.GONE
        // Cancel ignores the typed text and always reports false with an empty string.
        binding.leftTvEt.clickNoRepeat {
            listener.invoke(Pair(false, ""))
            dismiss()
        }


        // Both confirm paths report true with the current input, even if it is empty, so listener
        // must check for blank text itself.
        binding.rightTvEt.clickNoRepeat {
            val string = binding.editInput.text.toString()
            listener.invoke(Pair(true, string))
            dismiss()
        }

        binding.singleTvEt.clickNoRepeat {
            val string = binding.editInput.text.toString()
            listener.invoke(Pair(true, string))
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and setUiData reads it, so inflation must come first.
        binding = DialogPurchaseOthersEditLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUiData()
        // The cancel flags take effect here, which is why they have to be set before show().
        setCancelable(isCancel)
        setCanceledOnTouchOutside(isCancelOutside)

        // Runs after setContentView so the window exists and the width overrides the layout
        // default.
        configWindowPercent(context)
    }

    private fun configWindowPercent(context: Context) {
        //窗口配置
        val window: Window = requireNotNull(window)
        window.setGravity(Gravity.CENTER)

        // In landscape the width is fixed at 340dp; otherwise it is 80% of the screen width, for
        // example 1080 px × 0.8 = 864 px.
        val dialogWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ConvertUtils.dp2px(340f) else (ScreenUtils.getScreenWidth() * 0.8).toInt()
        val layoutAttributes = window.attributes
        // 宽度控制
        layoutAttributes.width = dialogWidth

        window.attributes = layoutAttributes
    }

    /**
     * Sizes the window as fractions of the screen. Example: widthRatio 0.9 on 1080 px gives 972
     * px. A heightRadio of 0 gives height 0, so only the width is set and the height stays as it
     * was.
     */
    private fun configWindowPercent(
        gravity: Int, widthRatio: Float, heightRadio: Float
    ) {
        //窗口配置
        val window: Window = requireNotNull(window)
        window.setGravity(gravity)

        // 配置layoutParams
        val windowWidth = (ScreenUtils.getScreenWidth() * widthRatio).toInt()
        val windowHeight = (ScreenUtils.getScreenHeight() * heightRadio).toInt()

        if (windowHeight > 0) {
            window.setLayout(windowWidth, windowHeight)
        } else {
            val layoutAttributes = window.attributes
            // 宽度控制
            layoutAttributes.width = windowWidth

            window.attributes = layoutAttributes
        }
    }
}
