/*
 * Completion callback that takes an optional error string and ignores it.
 */
package com.brabevel.core.map.views

internal object ScrollToLocationCallback : Function1<String?, Unit> {
    override fun invoke(error: String?) = Unit
}
