/*
 * Shows a centered dialog with a title, one text input, an optional description line, and either a
 * cancel/confirm pair or a single confirm button. It reports the outcome through listener. Callers
 * set the public properties before the dialog is first shown, because onCreate reads them once
 * through setUiData and later changes never reach the views. Every button sends one Pair to
 * listener and then dismisses. For a confirm, first is true and second is the current input text;
 * for cancel, first is false and second is an empty string. The window width is fixed in onCreate
 * from the current orientation.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.databinding.DialogCommonEditLayoutBinding
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 通用编辑弹窗
 * @param listener 接收确认结果 first取消确认标识，second编辑内容
 */
open class CommonEditDialog(
    context: Context,
    val listener: (Pair<Boolean, String>) -> Unit,
) : Dialog(context, R.style.BottomDialog) {
    /**
     * Assigned in onCreate, so touching it before the dialog is created throws because the
     * lateinit is still unset.
     */
    private lateinit var binding: DialogCommonEditLayoutBinding

    /**
     * 标题
     */
    var titleStr = ""

    /**
     * 描述字段
     */
    var substance = ""

    /**
     * 描述字段Hint
     */
    var substanceHint = ""

    /**
     * 描述内容
     */
    var describe = ""

    /**
     * 左边按钮标题
     */
    var leftText = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_common_cancel)

    /**
     * 左边按钮标题颜色
     */
    var leftColorRes: Int = -1

    /**
     * 右边按钮标题
     */
    var rightText = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_common_sure)

    /**
     * 右边按钮标题颜色
     */
    var rightColorRes: Int = -1

    /**
     * 单个按钮标题
     */
    var singleText = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_common_sure)

    /**
     * 单个按钮标题颜色
     */
    var singleColorRes: Int = -1

    /**
     * 是否一个按钮
     */
    var isSingle = false

    /**
     * 是否支持返回键取消
     */
    var isCancel = false

    /**
     * 是否点击外部取消
     */
    var isCancelOutside = false

    /**
     * 是否自动弹出键盘（输入框获取焦点）
     */
    var isAutoKeyBoardControl = false

    /** 配置窗口参数 **/
    private fun configWindowPercent(
        gravity: Int,
        widthPercent: Float,
        heightPercent: Float,
    ) {
        // Width is always widthPercent of the screen width, while height only limits the window
        // when heightPercent gives a positive pixel count. For example, 0.5 on a 2000 px tall
        // screen gives setLayout(w, 1000), but 0f gives h = 0, and then only lp.width changes.
        window!!.apply {
            setGravity(gravity)
            val w = (ScreenUtils.getScreenWidth() * widthPercent).toInt()
            val h = (ScreenUtils.getScreenHeight() * heightPercent).toInt()
            if (h > 0) { //高宽都限制
                setLayout(w, h)
            } else { //只限制宽度
                // Writing attributes back is what applies the changed width to the window.
                val lp = attributes
                lp.width = w
                attributes = lp
            }
        }

    }
    /**
     * An empty string or a color of -1 means "not set", so the view keeps what the layout
     * declares; the description is the exception and is hidden instead.
     */
    private fun setUiData() {
        //标题
        if (titleStr.isNotEmpty()) {
            binding.title.text = titleStr
        }
        //编辑字段描述
        if (substanceHint.isNotEmpty()) {
            binding.editInput.hint = substanceHint
        }
        if (substance.isNotEmpty()) {
            binding.editInput.setText(substance)
        }
        //附加描述
        if (describe.isNotEmpty()) {
            binding.tvDescribe.text = describe
        }else{
            binding.tvDescribe.visibility=View.GONE
        }
        //左边按钮
        if (leftText.isNotEmpty()) {
            binding.leftTvEt.text = leftText
        }
        if (leftColorRes != -1) {
            binding.leftTvEt.setTextColor(leftColorRes.toColorInt())
        }
        //右边按钮
        if (rightText.isNotEmpty()) {
            binding.rightTvEt.text = rightText
        }
        if (rightColorRes != -1) {
            binding.rightTvEt.setTextColor(rightColorRes.toColorInt())
        }
        //单个按钮按钮
        if (singleText.isNotEmpty()) {
            binding.singleTvEt.text = singleText
        }
        if (singleColorRes != -1) {
            binding.singleTvEt.setTextColor(singleColorRes.toColorInt())
        }
        // isSingle decides which group shows: either the lone singleTvEt or the multipleViewEt
        // container holding the left and right buttons.
        binding.singleTvEt.isVisible=isSingle
        binding.multipleViewEt.isVisible=!isSingle
        // Cancel ignores anything typed and always reports (false, ""). The listener runs before
        // dismiss.
        binding.leftTvEt.clickNoRepeat {
            listener.invoke(Pair(false,""))
            dismiss()
        }
        binding.rightTvEt.clickNoRepeat {
            // The input is read at click time, so the result is what the user typed, not the
            // initial substance.
            listener.invoke(Pair(true,binding.editInput.text.toString()))
            dismiss()
        }
        binding.singleTvEt.clickNoRepeat {
            listener.invoke(Pair(true,binding.editInput.text.toString()))
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonEditLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setUiData needs binding, so it has to follow inflate and setContentView.
        setUiData()
        //返回键取消
        setCancelable(isCancel)
        //点击外部取消
        setCanceledOnTouchOutside(isCancelOutside)
        //屏幕适配
        configWindowPercent(context)
        // Focusing the input and forcing the soft keyboard visible makes the keyboard open
        // together with the dialog.
        if (isAutoKeyBoardControl) {
            binding.editInput.requestFocus()
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
    private fun configWindowPercent(context: Context) {
        window!!.apply {
            setGravity(Gravity.CENTER)
            // In landscape the width is a fixed 340 dp converted to pixels; otherwise it is 80% of
            // the screen width, so a 1080 px wide screen gives 864 px.
            val screenOrientation = context.resources.configuration.orientation
            //横屏
            val layoutParams = if (Configuration.ORIENTATION_LANDSCAPE == screenOrientation) ConvertUtils.dp2px(340f) else (ScreenUtils.getScreenWidth() * 0.8).toInt()
            val lp = attributes
            lp.width = layoutParams
            attributes = lp
        }
    }
}
