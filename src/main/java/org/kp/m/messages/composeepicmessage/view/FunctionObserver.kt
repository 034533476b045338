/*
 * Wraps a lambda as an Observer and exposes it through FunctionAdapter. equals and hashCode both
 * compare the wrapped function, so two wrappers of the same lambda count as the same observer.
 */
package org.kp.m.messages.composeepicmessage.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to the wrapped function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        return function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only true for another Observer that is also a FunctionAdapter and whose function delegate
     * equals this one's.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && (other is FunctionAdapter)
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
