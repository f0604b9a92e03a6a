/*
 * Property delegate for Fragment fields: the first read takes the value stored under extraName in
 * the fragment's arguments, falls back to defaultValue when it is missing, and caches the result;
 * a write replaces only that cache and not the arguments.
 */
package com.dorrora.bbcloud.common_sdk.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentExtras<T>(
    private val extraName: String,
    private val defaultValue: T
) : ReadWriteProperty<Fragment, T> {
    private var extra: T? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (extra == null) {
            extra = thisRef.arguments?.get(extraName) as T?
            if (extra == null) extra = defaultValue
        }
        return extra as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        extra = value
    }
}
