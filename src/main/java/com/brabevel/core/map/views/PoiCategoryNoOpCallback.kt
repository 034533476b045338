/*
 * Callback that accepts any result or error and ignores it.
 */
package com.brabevel.core.map.views

class PoiCategoryNoOpCallback : ((String?) -> Unit) {
    override fun invoke(arg1: String?) {
        // do nothing
    }
}
