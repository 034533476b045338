/*
 * Supplies the scheduling-ticket and keep-alive URLs from the build's environment configuration,
 * and decides which finished pages should trigger the switch to scheduling. It is built only
 * through Factory.create because the constructor is private.
 */
package org.kp.m.appts.schedulingticket.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration

class MyChartSchedulingTicketWebViewModel private constructor(
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Returns false for a null or empty URL. It is true when the URL contains the keep-alive URL
     * of the configuration passed in, not the injected one, or contains the selected_portlet.gif
     * path.
     */
    fun canLoadUrl(url: String?, buildConfiguration: BuildConfiguration): Boolean {
        return !url.isNullOrEmpty() && ((url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl)) || url.contains("images/selected_portlet.gif"))
    }

    val myChartSchedulingTicketWebViewUrl get() = buildConfiguration.environmentConfiguration.myChartSchedulingTicketUrl

    val sessionKeepAliveUrl get() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    companion object Factory {
        fun create(buildConfiguration: BuildConfiguration, sessionManager: SessionManager): MyChartSchedulingTicketWebViewModel =
            MyChartSchedulingTicketWebViewModel(buildConfiguration, sessionManager)
    }
}
