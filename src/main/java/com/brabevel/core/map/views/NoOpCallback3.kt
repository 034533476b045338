/*
 * Completion callback that ignores its argument, for callers that need no result.
 */
package com.brabevel.core.map.views

internal object NoOpCallback3 : (String?) -> Unit {
    override fun invoke(error: String?) {}
}
