package org.kp.m.dashboard.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeFunctionObserver(private val function :  (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate = function

    /**
     * Equality follows the wrapped function, so a new wrapper around the same function matches an
     * already registered observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()


    override fun onChanged(value: Any?) = function.invoke(value)
}
