/*
 * Shows a second, non-cancelable prompt after the user declines the privacy policy and terms of
 * service, with both document titles as tappable links that open a web route. onCreate inflates
 * the layout, blocks back-key and outside-touch dismissal, sizes the window, builds the agreement
 * text, then wires the two buttons. Each button first dismisses the dialog and then calls its
 * matching AgreementClickListener method, so the caller decides what agreeing or exiting means.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.span
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.blankj.utilcode.util.ConvertUtils

@SuppressLint("ViewConstructor")
class OnceMoreAgreementDialog(context: Context, private val listener: AgreementClickListener):
    Dialog(context, R.style.centerDialog) {

    /**
     * Centers the window at a fixed 320 dp width; the attributes object is assigned back because
     * edits to it take effect only once it is set on the window again.
     */
    private fun configWindowPercent() {
        window!!.let {
            it.setGravity(Gravity.CENTER)
            val width = ConvertUtils.dp2px(320f)
            val wl = it.attributes
            wl.width = width
            it.attributes = wl
        }
    }

    private fun intAgreement() {
        val txtAgreement = this.findViewById<TextView>(com.dorrora.bbcloud.common_res.R.id.upContent)
        // A transparent highlight keeps a tapped link from painting a colored box behind its text.
        txtAgreement.highlightColor = toColorInt(R.color.transparent)
        txtAgreement.span{
            append("　　如您不同意示例应用的")
            append("《隐私政策》")
                .setClickSpan(toColorInt(com.dorrora.bbcloud.common_res.R.color.public_FF6F01), false) {
                    navigation("/web/activity/main", "title" to toResString(com.dorrora.bbcloud.common_sdk.R.string.app_login_agreement_privacy), "url" to "https://app.example/privacy-policy.html")
                }
            append("及")
            append("《服务协议》")
                .setClickSpan(toColorInt(com.dorrora.bbcloud.common_res.R.color.public_FF6F01), false) {
                    navigation("/web/activity/main", "title" to toResString(com.dorrora.bbcloud.common_sdk.R.string.app_login_terms_of_service), "url" to "https://app.example/terms-service.html")
                }
            append("，")
            append("我们将无法为您提供示例应用App的正常功能，您可以选择“退出”或直接手动退出应用。")
        }
    }

    /**
     * Callbacks run after the dialog has been dismissed: toSure for the confirm button and close
     * for the cancel button.
     */
    interface AgreementClickListener{
        fun toSure()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.once_more_agreement_dialog_view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configWindowPercent()
        intAgreement()
        findViewById<TextView>(R.id.btnSure).setOnClickListener {
            dismiss()
            listener.toSure()
        }
        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            listener.close()
        }
    }
}
