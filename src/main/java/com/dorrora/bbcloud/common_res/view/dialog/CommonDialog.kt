/*
 * A confirm dialog: callers set the public properties, then show it, and onCreate applies them
 * once through setUiData. After that it sets the cancel flags and sizes the window through the
 * Context overload of configWindowPercent. Properties changed after the first show are not
 * reapplied, because Dialog runs onCreate only once. A right or single button click passes true to
 * the listener, and a left click passes false; each then dismisses.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.databinding.DialogCommonLayoutBinding
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat

/**
 * The listener receives true for the right or single button and false for the left button.
 */
class CommonDialog(context: Context, val listener: (Boolean) -> Unit) :
    Dialog(context, R.style.BottomDialog) {

    /**
     * This is assigned in onCreate, so reading it before the dialog is first shown throws.
     */
    private lateinit var binding: DialogCommonLayoutBinding

    // 是否可以返回dismiss
    var isCancel = false

    // 是否可以触屏dismiss
    var isCancelOutside = false

    /**
     * True makes the error icon visible; false leaves whatever visibility the layout declares.
     */
    var isShowWarning = false

    //是否是单个按钮
    var isSingle = false

    /**
     * An empty value keeps the layout's own content text.
     */
    var contentStr = ""

    // Shown in the layout's optional title view; empty hides it.
    var titleStr = ""

    var showContent = true

    /**
     * An empty button text keeps the layout's text for that button.
     */
    var leftText: String = toResString(SdkR.string.app_common_cancel)

    var rightText: String = toResString(SdkR.string.app_common_sure)

    var singleText: String = toResString(SdkR.string.app_common_sure)

    /**
     * -1 keeps the layout's color; any other value goes through toColorInt.
     */
    var leftColorRes = -1

    var rightColorRes = -1

    var singleColorRes = -1


    /**
     * This sizes the window as a fraction of the screen, e.g. 0.8 of a 1080px width gives 864.
     */
    private fun configWindowPercent(gravity: Int, widthPercent: Float, heightPercent: Float) {
        val window = checkNotNull(window)
        window.setGravity(gravity)
        val width = (ScreenUtils.getScreenWidth() * widthPercent).toInt()
        val height = (ScreenUtils.getScreenHeight() * heightPercent).toInt()
        // A heightPercent of zero or less gives a height of 0 or less, so only the width is
        // applied and the height stays as before.
        if (height > 0) {
            window.setLayout(width, height)
        } else {
            // 高度无效时只设置宽度
            val params = window.attributes
            params.width = width
            window.setAttributes(params)
        }
    }


    private fun setUiData() {
        if (isShowWarning) {
            binding.iconError.visibility = View.VISIBLE
        }

        if (contentStr.isNotEmpty()) {
            binding.content.text = contentStr
        }
        binding.content.visibility = if (showContent) View.VISIBLE else View.GONE
        // The ?. skips this when the layout has no view with this id.
        binding.root.findViewById<TextView>(R.id.title)?.apply {
            text = titleStr
            visibility = if (titleStr.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (leftText.isNotEmpty()) {
            binding.leftTv.text = leftText
        }

        if (leftColorRes != -1) {
            binding.leftTv.setTextColor(leftColorRes.toColorInt())
        }

        if (rightText.isNotEmpty()) {
            binding.rightTv.text = rightText
        }

        if (rightColorRes != -1) {
            binding.rightTv.setTextColor(rightColorRes.toColorInt())
        }

        if (singleText.isNotEmpty()) {
            binding.singleTv.text = singleText
        }
        if (singleColorRes != -1) {
            binding.singleTv.setTextColor(singleColorRes.toColorInt())
        }

        // Exactly one of the single button and the two-button row is shown.
        binding.singleTv.visibility = if (isSingle) View.VISIBLE else View.GONE
        binding.multipleView.visibility = if (isSingle) View.GONE else View.VISIBLE

        //点击事件
        binding.leftTv.clickNoRepeat {
            listener(false)
            dismiss()
        }
        binding.rightTv.clickNoRepeat {
            listener(true)
            dismiss()
        }
        binding.singleTv.clickNoRepeat {
            listener(true)
            dismiss()
        }

    }

    /**
     * The binding must exist before setUiData, and setContentView must run before the window
     * attributes are sized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUiData()
        //设置dialog的参数与属性
        setCancelable(isCancel)
        //是否可以 取消dialog
        setCanceledOnTouchOutside(isCancelOutside)
        // This calls the Context overload, not the percent-based one.
        configWindowPercent(context)
    }


    //更改 窗口样式 与 布局，
    private fun configWindowPercent(context: Context) {
        val window = checkNotNull(window)
        //这里可以设置其他 方向的 自定义dialog，可以自己做测试
        window.setGravity(Gravity.CENTER)
        // Landscape uses a fixed 340dp; portrait uses 80% of the screen width, e.g. 1080px gives
        // 864px.
        val minWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ConvertUtils.dp2px(340f)//横屏状态
        } else {
            (ScreenUtils.getScreenWidth() * 0.8).toInt()
        }
        val params = window.attributes
        //注意 使用这个属性就可以 自定义 dialog的宽高了。
        params.width = minWidth
        window.setAttributes(params)
    }


}
