/*
 * Provides a factory lambda that returns a new SingAdapter on each call.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.ui.adapter.SingAdapter

internal val SING_ADAPTER_FACTORY = { SingAdapter() }
