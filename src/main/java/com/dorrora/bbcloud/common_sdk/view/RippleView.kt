package com.dorrora.bbcloud.common_sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The container that the exchange-time page wraps its exchange button in. */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
