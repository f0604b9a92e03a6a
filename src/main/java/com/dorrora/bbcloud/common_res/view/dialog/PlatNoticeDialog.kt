/*
 * Shows a non-cancelable, centered notice with a caller-supplied title and message and a single
 * confirm button. The confirm button dismisses the dialog and then calls toSure, while close is
 * tied to the dismiss event itself.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.blankj.utilcode.util.ConvertUtils

/**
 * 通知弹窗
 */
@SuppressLint("ViewConstructor")
class PlatNoticeDialog(context: Context, private val tipTitle: String, private val message: String, private val listener: PlatNoticeClickListener ):
    Dialog(context, R.style.centerDialog) {

    private fun configWindowPercent() {
        window!!.let {
            it.setGravity(Gravity.CENTER)
            val width = ConvertUtils.dp2px(320f)
            val wl = it.attributes
            wl.width = width
            it.attributes = wl
        }
    }

    interface PlatNoticeClickListener{
        fun toSure()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plat_notice_dialog_view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configWindowPercent()
        findViewById<TextView>(R.id.upTitle).text = tipTitle
        findViewById<TextView>(R.id.upContent).text = message

        findViewById<TextView>(R.id.btnSure).setOnClickListener {
            dismiss()
            listener.toSure()
        }
        // Because this fires on every dismissal, tapping the confirm button leads to both toSure
        // and close, and any other dismiss() call, such as one from the owner, also reports close.
        setOnDismissListener {
            listener.close()
        }
    }
}
