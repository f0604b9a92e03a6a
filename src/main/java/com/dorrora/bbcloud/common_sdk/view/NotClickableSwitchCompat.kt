package com.dorrora.bbcloud.common_sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch that a tap does not flip: the tap only reaches the click listeners, which decide
 * (after a confirmation, say) and set isChecked themselves.
 */
class NotClickableSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var clickListener: ((View) -> Unit)? = null

    /** Called on every tap, after any OnClickListener, with the state still unchanged. */
    fun setClickListener(listener: (View) -> Unit) {
        clickListener = listener
    }

    override fun toggle() {
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        clickListener?.invoke(this)
        return handled || clickListener != null
    }
}
