/*
 * Bottom popup that shows a rule text passed in by the caller and reports taps on its close icon
 * to a listener. The popup library inflates the layout from getImplLayoutId before calling
 * onCreate, where the text and the click handler are set.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.module_integral.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class IntegralCurrencyRuleDialog(
    context: Context,
    //规则：
    private val ruleText: String,
    private val listener: CloseListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_invite_currency_rule
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.inviteRuleContent).text = ruleText
        findViewById<ImageView>(R.id.inviteGameRuleClose)
            .setOnClickListener { onCloseClicked(it) }
    }

    /**
     * This only notifies the listener and does not dismiss the popup, so the listener decides
     * whether it closes.
     */
    private fun onCloseClicked(view: View) {
        listener.close()
    }

    interface CloseListener {
        fun close()
    }
}
