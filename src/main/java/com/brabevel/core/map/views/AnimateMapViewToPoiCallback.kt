/*
 * Completion callback that takes an optional error string and ignores it.
 */
package com.brabevel.core.map.views

internal object AnimateMapViewToPoiCallback : Function1<String?, Unit> {
    override fun invoke(error: String?) {}
}
