/*
 * A result callback that ignores its optional string entirely.
 */
package com.brabevel.core.map.views

internal object ShowLevelIgnoreCallback: (String?) -> Unit {
    override fun invoke(param: String?) {}
}
