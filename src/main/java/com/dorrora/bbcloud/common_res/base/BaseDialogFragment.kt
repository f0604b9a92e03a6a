/*
 * Base for bottom-sheet style dialogs that inflates a data-binding layout, builds a ViewModel and
 * sizes the window. onCreateView creates the binding. onViewCreated then swaps mContext to the
 * dialog's context, makes the ViewModel, enables both cancel modes and applies the default
 * full-width bottom window. Only after that does it call initView and createObserver, so
 * subclasses can rely on mDatabind and mViewModel there and can replace the defaults with the
 * protected helpers. Those helpers dereference dialog and its window, so they work only once the
 * dialog exists, from onViewCreated onward.
 */
package com.dorrora.bbcloud.common_res.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.getVmClazz
import com.blankj.utilcode.util.ScreenUtils

abstract class BaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    protected lateinit var mContext: Context

    protected abstract val layoutResId: Int
    protected abstract fun initView(view: View, arguments: Bundle?)
    open fun createObserver() {}

    /** 在附着 Context 时缓存 */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /** 设置为底部弹窗风格（可根据需求调整） */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog) // 如要上下弹出，可换别的样式或动画
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment places the returned root in the
        // dialog itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is at least
        // started.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the context cached in onAttach with the dialog's context, which carries the
        // BottomDialog theme set in onCreate.
        mContext = dialog!!.context
        mViewModel = createViewModel()
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        initWindow()
        initView(view, arguments)
        createObserver()
    }

    private fun createViewModel(): VM {
        // Scoped to this fragment, so the ViewModel is kept across configuration changes and
        // cleared when the fragment is finally destroyed.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /** 默认窗口配置：底部弹出、宽度占满、高度自适应 */
    private fun initWindow() {
        configWindowPercent(
            gravity = Gravity.BOTTOM,
            widthPercent = 1.0f,
            heightPercent = 0f
        )
    }

    // ---- 对外可用的设置函数（在子类里按需调用）----

    /** 固定宽高，gravity 为 Gravity.xxx */
    protected fun configWindowFixSize(gravity: Int, widthPx: Int, heightPx: Int) {
        dialog!!.window!!.setGravity(gravity)
        dialog!!.window!!.setLayout(widthPx, heightPx)
    }

    /** 按屏幕百分比设置宽高（计算出的高度不大于 0 时只设置宽度，高度按内容自适应） */
    protected fun configWindowPercent(gravity: Int, widthPercent: Float, heightPercent: Float) {
        val win = dialog!!.window!!
        win.setGravity(gravity)
        val w = (ScreenUtils.getScreenWidth() * widthPercent).toInt()
        val h = (ScreenUtils.getScreenHeight() * heightPercent).toInt()
        if (h > 0) {
            win.setLayout(w, h)
        } else {
            val lp = win.attributes
            lp.width = w
            win.attributes = lp
        }
    }

    /** 透明遮罩：关闭系统默认的暗色遮罩 */
    protected fun setMaskTransparent() {
        // This also resets width to MATCH_PARENT and height to WRAP_CONTENT, so it overrides sizes
        // set earlier by the config helpers; call it before them to keep a custom size.
        dialog!!.window!!.apply {
            val lp = attributes
            lp.dimAmount = 0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    /** 取消策略：外部点击与返回键是否可取消 */
    protected fun setCancelType(
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = false
    ) {
        // With no arguments both defaults are false, so neither the back key nor an outside touch
        // dismisses the dialog.
        dialog!!.setCancelable(cancelable)
        dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
    // ---- 便捷的 show ----
    @JvmOverloads
    fun showDialog(manager: FragmentManager, bundle: Bundle? = null, tag: String = "") {
        // The bundle replaces any earlier arguments and null clears them; initView receives the
        // result through onViewCreated.
        if (isAdded) return // 防止重复添加
        arguments = bundle
        show(manager, tag)
    }

}
