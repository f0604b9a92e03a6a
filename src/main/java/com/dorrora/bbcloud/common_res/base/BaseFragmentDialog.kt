/*
 * Bottom dialog base typed on a ViewBinding but inflated through data binding. onCreate applies
 * the BottomDialog style and onCreateView stores the binding. onViewCreated takes the dialog's
 * context, enables both cancel modes, passes the arguments to resolveBundle and calls initView.
 * onStart then applies the full-width bottom window and calls initData. Because initWindow runs on
 * every start, a width set in initView is reset to full screen width whenever the dialog starts,
 * while a height set there is left unchanged.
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
import androidx.viewbinding.ViewBinding
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ScreenUtils

/**
 * Layouts must use data binding. They are inflated with DataBindingUtil and cast to DB, so DB must
 * be the binding generated for layoutResId.
 */
abstract class BaseFragmentDialog<VM: BaseViewModel, DB : ViewBinding>: DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    protected fun initData() {

    }
    /**
     * Null until onViewCreated assigns the dialog's context; unlike in BaseDialogFragment,
     * onAttach does not fill it.
     */
    protected var mContext: Context? = null
    protected abstract val layoutResId: Int
    protected abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注意是setStyle，不是request!!
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog) //设置为底部弹出样式

    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutResId, container, false)
        mDatabind = binding as DB
        return mDatabind.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after super.onStart, so the window helpers find the dialog and its
        // window.
        initWindow()
        initData()
    }

    /**
     * 初始化弹窗默认宽高：底部弹出，宽度占满
     */
    protected fun initWindow() {
        configWindowPercent(
            gravity = Gravity.BOTTOM,
            widthPercent = 1.0f,
            heightPercent = 0f
        )
    }

    protected fun resolveBundle(mArguments: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = dialog!!.context
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        // The arguments are read before initView, so any values taken from them are ready there.
        resolveBundle(arguments)
        initView(view)
    }

    protected fun configWindowFixSize(gravity: Int, widthPx: Int, heightPx: Int) {
        dialog!!.window!!.setGravity(gravity)
        dialog!!.window!!.setLayout(widthPx, heightPx)
    }

    /** 按屏幕百分比设置宽高（计算出的高度不大于 0 时只设置宽度，高度按内容自适应） */
    protected fun configWindowPercent(gravity: Int, widthPercent: Float, heightPercent: Float) {
        // With the values from initWindow, heightPercent 0 makes h = 0, so on a 1080-pixel-wide
        // screen only width 1080 is written and the height follows the content.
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
        // This also resets width to MATCH_PARENT and height to WRAP_CONTENT, overriding earlier
        // sizes; on the next start initWindow writes the screen width again.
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
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ) {
        // Unlike BaseDialogFragment, there are no defaults, so both flags must be given; a call
        // from initView wins over the true values set just before it.
        dialog!!.setCancelable(cancelable)
        dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    @JvmOverloads
    fun showDialog(manager: FragmentManager, bundle: Bundle? = null, tag: String = "") {
        if (isAdded) return // 防止重复添加
        // Replaces any earlier arguments, and null clears them, before DialogFragment.show commits
        // the transaction with the given tag.
        arguments = bundle
        super.show(manager, tag)
    }

    }
