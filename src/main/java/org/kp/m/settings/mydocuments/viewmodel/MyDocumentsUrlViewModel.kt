package org.kp.m.settings.mydocuments.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank

/**
 * Supplies the go paperless url and the keep alive checks for the web view.
 */
class MyDocumentsUrlViewModel constructor(
    private val buildConfiguration: BuildConfiguration
) :
    DisposableViewModel() {
    /**
     * @return session keep alive url
     */
    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    /**
     * @return go paperless path to load in the web view
     */
    fun getUrl(): String {
        return buildConfiguration.environmentConfiguration.goPaperlessPath
    }

    /**
     * Whether the url is the session keep alive url or the selected portlet image
     * @param url current content url
     * @return boolean
     */
    fun isKeepAliveUrl(url: String): Boolean {
        // Matching is by substring, so any url that contains the keep alive url or the portlet
        // image path counts. Blank urls never match.
        return url.isNotKpBlank() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains(
            "images/selected_portlet.gif"
        ))
    }
}
