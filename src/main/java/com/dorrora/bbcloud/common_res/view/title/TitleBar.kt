/*
 * Wraps the shared title bar in the hosting activity's layout. It offers chainable setters for the
 * centre title, the right-hand text, the left icon and the right icon. The constructor looks the
 * views up at once, so the activity's content view must already contain them. Listener setters
 * attach only to views that are visible when called, so set icons or text before setting
 * listeners.
 */
package com.dorrora.bbcloud.common_res.view.title

import android.app.Activity
import android.app.Service
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.base.BaseActivity

class TitleBar(private val mContext: BaseActivity<*, *>, isShowBack: Boolean = true) {

    private val titleView:View
    private val cl_common_head:RelativeLayout
    private val tv_title_middle:TextView
    private val tv_title_right:TextView
    private val iv_left_icon:ImageView?
    private val iv_rightIco:ImageView

    init {
        titleView = mContext.findViewById(R.id.cl_common_head)

        // View.findViewById checks the view's own id first, so this is the same object as
        // titleView.
        cl_common_head = titleView.findViewById(R.id.cl_common_head)
        tv_title_middle = titleView.findViewById(R.id.tv_title_middle)
        tv_title_right = titleView.findViewById(R.id.tv_title_right)
        // This is nullable because setLeftBack skips a missing icon. hideLeftBack, setLeftIco and
        // setLeftIcoListening need it to be present.
        iv_left_icon = titleView.findViewById(R.id.iv_left_icon)
        iv_rightIco = titleView.findViewById(R.id.iv_rightIco)

        if (isShowBack) {//是否默认显示返回按钮
            setLeftBack(mContext)
        }
    }

    fun getTitleBarView(): View? {
        return cl_common_head
    }

    /** Property form of getTitleBarView() for Kotlin callers. */
    val titleBarView: View? @JvmName("titleBarView") get() = getTitleBarView()

    /**
     * Hides the soft keyboard through the decor view's window token, before the back handler
     * finishes the activity.
     */
    protected fun hideInputFromWindow() {
        val imm: InputMethodManager =
            mContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            mContext.getWindow().getDecorView().getWindowToken(), 0
        )
    }

    fun hideLeftBack(): TitleBar {
        iv_left_icon!!.visibility = View.GONE
        return this
    }


    /**
     * Replaces any earlier listener on the left icon and leaves its visibility unchanged. A null
     * activity or a missing icon leaves everything untouched.
     */
    fun setLeftBack(activity: Activity?): TitleBar {
        if (null != activity) {
            if (iv_left_icon != null) {
                iv_left_icon.setOnClickListener {
                    hideInputFromWindow()
                    activity.finish()
                }
            }
        }

        return this
    }

    fun setLeftIco(icoRes: Int): TitleBar {
        // Any positive resource id shows the icon, and 0 or a negative id hides it.
        iv_left_icon!!.visibility = if (icoRes > 0) View.VISIBLE else View.GONE
        iv_left_icon.setImageResource(icoRes)
        return this
    }

    fun setLeftIcoListening(l: View.OnClickListener?): TitleBar? {
        if (iv_left_icon!!.visibility == View.VISIBLE) {
            iv_left_icon.setOnClickListener(l)
        }

        return this
    }

    fun setRightIco(icoRes: Int): TitleBar? {
        iv_rightIco.visibility = if (icoRes > 0) View.VISIBLE else View.GONE
        iv_rightIco.setImageResource(icoRes)
        return this
    }

    fun setRightIconBgDr(icoRes: Int): TitleBar? {
        iv_rightIco.visibility = if (icoRes > 0) View.VISIBLE else View.GONE
        iv_rightIco.setImageResource(icoRes)
        return this
    }

    /**
     * The right icon and the right text share one listener, and each gets it only if it is visible
     * now.
     */
    fun setRightListening(l: View.OnClickListener?): TitleBar? {
        if (iv_rightIco.visibility == View.VISIBLE) {
            iv_rightIco.setOnClickListener(l)
        }
        if (tv_title_right.visibility == View.VISIBLE) {
            tv_title_right.setOnClickListener(l)
        }

        return this
    }


    fun setTitleBackgroundColor(color: Int):TitleBar {
        titleView.setBackgroundColor(color)
        return this
    }

    fun setTitleListening(l: View.OnClickListener?): TitleBar? {
        if (tv_title_middle.visibility == View.VISIBLE) {
            tv_title_middle.setOnClickListener(l)
        }

        return this
    }

    /**
     * Non-empty text shows the right text and hides the right icon. A textColor of -1 keeps the
     * current colour, so opaque white (0xFFFFFFFF, which is also -1) cannot be set through this
     * parameter.
     */
    fun setTitleRight(text: String?, textColor: Int = -1): TitleBar {
        if (text != null && text.length != 0) {
            tv_title_right.visibility = View.VISIBLE
            if (iv_rightIco != null)
                iv_rightIco.visibility = View.GONE
            if (textColor != -1)
                tv_title_right.setTextColor(textColor)
            tv_title_right.text = text
        }
        return this
    }

    fun setTitleText(text: String?): TitleBar {
        // Null or empty text keeps the previous title instead of clearing it.
        if (text == null || text.length == 0) {
            return this
        }
        tv_title_middle.text = text

        return this
    }

    fun setTitleTextColor(color: Int): TitleBar {
        tv_title_middle.setTextColor(color)
        return this
    }

}
