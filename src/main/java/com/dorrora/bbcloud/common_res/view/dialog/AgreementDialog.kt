/*
 * Shows a centered consent dialog whose body text links to the privacy policy and service
 * agreement pages, and reports the user's choice through AgreementClickListener. onCreate inflates
 * the layout first, then sizes the window and builds the styled text, and finally wires the two
 * buttons. Each button dismisses the dialog before calling back.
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
class AgreementDialog constructor(
    context: Context,
    private val listener: AgreementClickListener,
) : Dialog(context, R.style.centerDialog) {

    /**
     * toSure runs from the sure button and close from the cancel button, each after the dialog has
     * been dismissed.
     */
    interface AgreementClickListener {

        // 同意按钮事件回调
        fun toSure()

        fun close()

    }

    /**
     * 配置 dialog 样式
     */
    private fun configWindowPercent() {
        window!!.apply {
            setGravity(Gravity.CENTER)
            // Width is a fixed 320 dp converted to pixels, not a fraction of the screen; only
            // width is changed here.
            val percent = ConvertUtils.dp2px(320f)
            attributes = attributes.apply {
                width = percent
            }
        }
    }

    private fun intAgreement() {
        val content = findViewById<TextView>(R.id.upContent)
        // A transparent highlight keeps a pressed link span from showing a colored background on
        // tap.
        content.highlightColor = R.color.transparent.toColorInt()
        //设置文字属性
        content.span {
            append("　　我们依据个保法及监管要求，制定利于保护用户的个人信息及用户权力义务" +
                    "条约，详情请查阅完整的")
            // Both links go to the same web route and differ only in the title and url pairs
            // passed to navigation.
            append("《隐私政策》").setClickSpan(R.color.public_FF6F01.toColorInt(), false) {
                navigation(
                    "/web/activity/main",
                    "title" to com.dorrora.bbcloud.common_sdk.R.string.app_login_agreement_privacy.toResString(),
                    "url" to "https://app.example/privacy-policy.html"
                )
            }
            append("及")
            append("《服务协议》").setClickSpan(R.color.public_FF6F01.toColorInt(), false) {
                navigation(
                    "/web/activity/main",
                    "title" to com.dorrora.bbcloud.common_sdk.R.string.app_login_terms_of_service.toResString(),
                    "url" to "https://app.example/terms-service.html"
                )
            }
            append("。")
            append("\n\n　　在您同意《隐私政策》后，我们将进行集成SDK的初始化工作，会收集您的" +
                    "Androidld、OAID、Mac地址、IP地址、运营商信息和应用安装列表，以保障App正常" +
                    "数据统计和安全风控。")
            append("\n\n　　为了方便您的查阅，在您同意《隐私政策》后可在示例云手机app“我的-设置-" +
                    "隐私设置-服务协议”中再行查看相应内容。")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agreement_dialog_view)
        // With the next line this blocks back-key and outside-touch cancellation, leaving the two
        // buttons as the user's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configWindowPercent()
        // Must follow setContentView, since the view lookups in intAgreement need the inflated
        // layout.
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
