/*
 * Bottom popup that states a purchase condition built from costCoin, lists rewards through the
 * caller's adapter, and reports close and buy taps to one listener. Views are looked up in
 * initViews, which runs from onCreate after the library has inflated the layout.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.ui.adapter.PlusRewardAdapter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class PlusEnabledDialog(
    context: Context,
    val costCoin: Double,
    val adapter: PlusRewardAdapter,
    private val listener: PlusEnabledListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_plus_enabled_pop
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.inviteRuleClose)
            .setOnClickListener { onCloseClicked(it) }
        findViewById<TextView>(R.id.goBuy)
            .setOnClickListener { onBuyClicked(it) }
        // costCoin is passed as a Double and formatted in the default locale, so the placeholder
        // in integral_meet_rule must accept a floating value. %s or %.2f work, while %d throws
        // IllegalFormatConversionException. Example: 50.0 with %.2f reads "50.00".
        findViewById<TextView>(R.id.plusCondition).text =
            String.format(context.getString(com.dorrora.bbcloud.common_sdk.R.string.integral_meet_rule),costCoin)
        findViewById<RecyclerView>(R.id.plusEnabledRewardList).adapter = adapter
    }

    private fun onCloseClicked(view: View) {
        listener.close()
    }

    private fun onBuyClicked(view: View) {
        listener.buy()
    }

    interface PlusEnabledListener {
        fun close()

        fun buy()
    }
}
