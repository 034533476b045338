/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the lambda, so two
 * wrappers of the same function compare as the same observer.
 */
package org.kp.m.dashboard.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeFunctionObserver(private val function :  (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()


    override fun onChanged(value: Any?) = function.invoke(value)
}
