/*
 * Reads the configured session keep-alive URL and uses it to decide which finished web page loads
 * get handled.
 */
package org.kp.m.mmr.recordlist.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank

class PageLoadViewModel(private val buildConfiguration: BuildConfiguration) : DisposableViewModel() {
    fun getSessionKeepAliveUrl(): String = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // This is a substring match, so a keep-alive URL with extra query text still counts.
        return url.isNotKpBlank() && (url.contains(getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))
    }

}
