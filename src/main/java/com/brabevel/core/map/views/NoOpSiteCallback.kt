/*
 * Completion callback that accepts an error message, including null, and ignores it.
 */
package com.brabevel.core.map.views

internal object NoOpSiteCallback : (String?) -> Unit {
    override fun invoke(errorMessage: String?) = Unit
}
