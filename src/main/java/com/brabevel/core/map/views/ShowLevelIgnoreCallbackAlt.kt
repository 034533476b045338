/*
 * A result callback that ignores its optional string entirely.
 */
package com.brabevel.core.map.views

internal object ShowLevelIgnoreCallbackAlt: (String?) -> Unit {
    override fun invoke(param: String?) {}
}
