/*
 * A completion callback that accepts a result or error text and ignores it.
 */
package com.brabevel.core.map.views

internal object ShowPoiCategoryIgnoreFirst : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
    }

}
