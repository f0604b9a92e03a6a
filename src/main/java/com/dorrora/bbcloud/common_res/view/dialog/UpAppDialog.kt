/*
 * Shows a centered popup for an app update with a title, an optional message and a close icon
 * whose visibility depends on showClose. Tapping the icon calls listener.close() and tapping the
 * update button calls listener.upAPP(). Neither handler dismisses the popup, so the listener
 * decides what happens next.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UpAppDialog(context: Context, private val tipTitle: String, private val message: String?, private val showClose: Boolean, private val listener: UpAppDialogClickListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.up_load_app_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.upTitle).text = tipTitle
        // message may be null, in which case the TextView shows no text.
        findViewById<TextView>(R.id.upContent).text = message

        if(showClose){
            findViewById<ImageView>(R.id.upAppClose).visibility = VISIBLE
        }else{
            // INVISIBLE keeps the icon's space in the layout, so the layout does not shift when
            // showClose is false.
            findViewById<ImageView>(R.id.upAppClose).visibility = INVISIBLE
        }

        findViewById<ImageView>(R.id.upAppClose).setOnClickListener {
            listener.close()

        }

        // The update button is always active, whatever the value of showClose.
        findViewById<TextView>(R.id.btnUpApp).setOnClickListener {
            listener.upAPP()
        }

    }

    interface UpAppDialogClickListener {
        fun close()
        fun upAPP()
    }
}
