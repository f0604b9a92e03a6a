package com.dorrora.bbcloud.common_sdk.callback.databind

import androidx.databinding.ObservableField

/**
 * Observable String for data-bound layouts that never reads as null ("" by default).
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get() ?: ""
    }
}
