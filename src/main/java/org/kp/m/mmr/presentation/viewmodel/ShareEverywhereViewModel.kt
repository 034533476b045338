/*
 * Gives a share-records web view its environment URLs and a filter for page-finished events. Every
 * value is read from the BuildConfiguration on each call, with nothing cached. The private
 * constructor forces creation through create().
 */
package org.kp.m.mmr.presentation.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel

class ShareEverywhereViewModel private constructor(
    private val configuration: BuildConfiguration
) : DisposableViewModel() {

    val sessionKeepAliveUrl: String
        get() = configuration.environmentConfiguration.sessionKeepAliveUrl

    fun getUrl(deploymentDescriptor: String): String {
        return configuration.environmentConfiguration.getShareEverywhereUrl(deploymentDescriptor)
    }

    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // Blank URLs return false before any contains check. Otherwise the URL matches if it
        // contains the keep-alive URL or the selected_portlet.gif path.
        return url.isNotBlank() && (url.contains(configuration.environmentConfiguration.sessionKeepAliveUrl) || url.contains(
            "images/selected_portlet.gif"
        ))
    }

    companion object {
        fun create(buildConfiguration: BuildConfiguration): ShareEverywhereViewModel {
            return ShareEverywhereViewModel(buildConfiguration)
        }
    }
}
