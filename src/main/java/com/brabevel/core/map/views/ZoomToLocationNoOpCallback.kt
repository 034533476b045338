/*
 * Callback for zooms whose result, success or error, is ignored.
 */
package com.brabevel.core.map.views

internal object ZoomToLocationNoOpCallback: (String?) -> Unit {
    override fun invoke(p1: String?) = Unit
}
