/*
 * Shows a bottom popup with a title and a message. Tapping the close icon calls listener.close().
 * The handler does not dismiss the popup itself, so closing it is left to the listener.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class TipMessageDialog(context: Context, private val tipTitle: String, private val message: String, private val listener: TipMessageClickListener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.tip_message_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tipTitle).text = tipTitle
        findViewById<TextView>(R.id.tipMessage).text = message
        findViewById<ImageView>(R.id.tipClose).setOnClickListener {
            listener.close()

        }
    }

    /**
     * Implemented by the caller to react to the close icon, including hiding the popup.
     */
    interface TipMessageClickListener {
        fun close()
    }
}
