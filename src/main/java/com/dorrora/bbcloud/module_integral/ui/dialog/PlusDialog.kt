/*
 * Bottom popup that shows a reward list through an adapter the caller supplies, and sends taps on
 * the close icon to a listener. The library inflates the layout from getImplLayoutId before
 * onCreate, so initViews can find both the icon and the list.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.ui.adapter.PlusRewardAdapter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class PlusDialog(
    context: Context,
    private val adapter: PlusRewardAdapter,
    private val listener: CloseListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_plus_pop
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.inviteRuleClose)
            .setOnClickListener { onCloseClicked(it) }
        // The adapter is shared with the caller, so changes the caller makes to the adapter's data
        // appear in this list.
        findViewById<RecyclerView>(R.id.plusRewardList).adapter = adapter
    }

    private fun onCloseClicked(view: View) {
        listener.close()
    }

    interface CloseListener {
        fun close()
    }
}
