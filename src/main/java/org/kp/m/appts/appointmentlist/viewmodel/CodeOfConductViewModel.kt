/*
 * Holds the title and URL for the code-of-conduct web page, recognises keep-alive URLs loaded
 * inside it, and records the page's screen view. setParameters must run before either property is
 * read.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank

class CodeOfConductViewModel(
    private val buildConfiguration : BuildConfiguration,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<Any, Any>() {

    lateinit var codeOfConductTitle: String
        private set

    private lateinit var codeOfConductUrl: String

    /**
     * Throws UninitializedPropertyAccessException if setParameters has not run yet.
     */
    fun codeOfConductUrl(): String = codeOfConductUrl

    /**
     * Returns false for null or for any value that fails isNotKpBlank. Otherwise it returns true
     * when the URL contains the configured keep-alive URL or the selected_portlet image path.
     */
    fun isKeepAliveUrl(webUrl: String?): Boolean {
        return webUrl != null && webUrl.isNotKpBlank() &&
            (webUrl.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl)
            || webUrl.contains("images/selected_portlet.gif"))
    }

    @VisibleForTesting
    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView(
                "appointments",
                "appointments:codeofconduct"
        )
    }

    /**
     * Sets both lateinit fields, then records the screen view only when the flag is true.
     */
    fun setParameters(title: String, url: String, recordScreenAnalytics : Boolean) {
        codeOfConductTitle = title
        codeOfConductUrl = url
        if (recordScreenAnalytics) {
            this.recordScreenAnalytics()
        }
    }
}
