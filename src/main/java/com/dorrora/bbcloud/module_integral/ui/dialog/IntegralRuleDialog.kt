/*
 * Bottom popup with a static rule layout. A tap on its close icon calls the caller's listener, and
 * that call is its only outward effect.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dorrora.bbcloud.module_integral.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class IntegralRuleDialog(
    context: Context,
    private val listener: CloseListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_invite_rule
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    /**
     * Called from onCreate once layout_invite_rule has been inflated, so inviteRuleClose exists
     * when it is looked up.
     */
    private fun initViews() {
        findViewById<ImageView>(R.id.inviteRuleClose)
            .setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Dismissal is left to the listener, because this method only notifies it.
     */
    private fun onCloseClicked(view: View) {
        listener.close()
    }

    interface CloseListener {
        fun close()
    }
}
