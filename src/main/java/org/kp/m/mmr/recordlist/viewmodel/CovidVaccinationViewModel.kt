/*
 * Supplies a vaccination-record web view with the configured session keep-alive URL, logs its
 * screen view, and decides which finished page loads need handling.
 */
package org.kp.m.mmr.recordlist.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank

class CovidVaccinationViewModel(private val buildConfiguration: BuildConfiguration, private val analyticsManager: AnalyticsManager2) : DisposableViewModel() {

    fun getSessionKeepAliveUrl(): String = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    fun recordCovidVaccinationScreenLoad(webViewTitle: String) {
        analyticsManager.recordScreenView("medical record", webViewTitle)
    }

    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // True only when the URL passes isNotKpBlank and contains either the keep-alive URL or the
        // selected_portlet image path.
        return url.isNotKpBlank() && (url.contains(getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))
    }

}
