package com.dorrora.bbcloud.common_sdk.callback.databind

import androidx.databinding.ObservableField

/**
 * Observable Boolean for data-bound layouts that never reads as null (false by default).
 */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get() ?: false
    }
}
