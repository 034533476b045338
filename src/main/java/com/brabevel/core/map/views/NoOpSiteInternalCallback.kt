/*
 * A completion callback that does nothing: any error message, including null, is discarded.
 */
package com.brabevel.core.map.views

internal object NoOpSiteInternalCallback : (String?) -> Unit {
    override fun invoke(errorMessage: String?) = Unit
}
