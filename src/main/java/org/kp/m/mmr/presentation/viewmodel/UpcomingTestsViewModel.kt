/*
 * Supplies an upcoming-tests web view with the keep-alive URL, a fixed
 * WebViewFeature.UpcomingTests tag, and a page-finished filter, all derived from the
 * BuildConfiguration passed in.
 */
package org.kp.m.mmr.presentation.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration

class UpcomingTestsViewModel(private val configuration: BuildConfiguration) : ViewModel() {

    val sessionKeepAliveUrl: String
        get() = configuration.environmentConfiguration.sessionKeepAliveUrl

    val webViewFeatureType: WebViewFeature
        get() = WebViewFeature.UpcomingTests

    /**
     * Same rule as ShareEverywhereViewModel: blank returns false; otherwise true if the URL
     * contains the keep-alive URL or the selected_portlet.gif path.
     */
    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        return url.isNotBlank() && (url.contains(configuration.environmentConfiguration.sessionKeepAliveUrl)
                || url.contains("images/selected_portlet.gif"))
    }

    companion object {
        fun create(buildConfiguration: BuildConfiguration): UpcomingTestsViewModel {
            return UpcomingTestsViewModel(buildConfiguration)
        }
    }
}
