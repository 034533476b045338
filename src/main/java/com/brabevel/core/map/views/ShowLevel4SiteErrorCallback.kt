/*
 * Completion for the site fallback: it ignores the incoming message and passes the original load
 * error to onComplete.
 */
package com.brabevel.core.map.views

internal class ShowLevel4SiteErrorCallback(
    private val onComplete: (String?) -> Unit,
    private val errorMessage: String
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        onComplete(errorMessage)
    }
}
