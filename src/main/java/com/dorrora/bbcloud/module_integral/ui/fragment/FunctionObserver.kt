/*
 * Adapts a plain function to a lifecycle Observer. Equality and hash code come from the wrapped
 * function, so two wrappers around one function instance compare equal.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return functionDelegate == other.functionDelegate
            }
        }
        // Anything that is not both an Observer and a FunctionAdapter is never equal to this
        // wrapper.
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
