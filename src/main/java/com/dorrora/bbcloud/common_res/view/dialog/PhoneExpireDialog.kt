/*
 * Shows a non-cancelable, centered notice about an expired device, with a caller-supplied title
 * and message and a renew button. showClose decides whether the close icon is shown. Each control
 * dismisses the dialog before invoking its PhoneExpireClickListener callback.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.blankj.utilcode.util.ConvertUtils

/**
 * 设备过期弹窗
 */
@SuppressLint("ViewConstructor")
class PhoneExpireDialog(context: Context, private val tipTitle: String, private val message: String,
                        private val showClose: Boolean, private val listener: PhoneExpireClickListener):
    Dialog(context, R.style.centerDialog) {

    private fun configWindowPercent() {
        window!!.let {
            it.setGravity(Gravity.CENTER)
            // A fixed 320 dp is converted to pixels for the current density, whatever the screen
            // size.
            val width = ConvertUtils.dp2px(320f)
            val wl = it.attributes
            wl.width = width
            it.attributes = wl
        }
    }

    interface PhoneExpireClickListener{
        fun toRenew()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clound_phone_expire_view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configWindowPercent()
        findViewById<TextView>(R.id.upTitle).text = tipTitle
        findViewById<TextView>(R.id.upContent).text = message
        if(showClose){
            findViewById<ImageView>(R.id.upAppClose).visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so the layout looks the same
            // either way, and a hidden icon receives no taps.
            findViewById<ImageView>(R.id.upAppClose).visibility = View.INVISIBLE
        }
        findViewById<ImageView>(R.id.upAppClose).setOnClickListener {
            dismiss()
            listener.close()
        }
        findViewById<TextView>(R.id.btnUp).setOnClickListener {
            dismiss()
            listener.toRenew()
        }
    }
}
