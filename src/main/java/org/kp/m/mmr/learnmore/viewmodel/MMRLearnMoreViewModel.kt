/*
 * Gives the learn-more activity its URLs from the environment configuration and records analytics
 * events. Each record method maps the title to an MMRLearnMoreRouting value and does nothing when
 * that lookup or the event name is null.
 */
package org.kp.m.mmr.learnmore.viewmodel

import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting

class MMRLearnMoreViewModel(
        private val buildConfiguration: BuildConfiguration,
        private val analyticsManager: AnalyticsManager
) : DisposableViewModel() {

    fun getLearnMoreEnum(webViewTitle: String): MMRLearnMoreRouting? =
            MMRLearnMoreRouting.getLearnMoreValueOf(webViewTitle)

    fun getMMRLearnMoreWebViewUrl(learnMoreEndpoint: String): String =
            buildConfiguration.environmentConfiguration.getMMRLearnMoreWebViewUrl(learnMoreEndpoint)

    fun getSessionKeepAliveUrl() =
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    fun getWebViewFeatureType() = WebViewFeature.MMR_LEARN_MORE

    /**
     * Example: a keep-alive page URL, or any URL containing the gif path, gives true; a blank URL
     * gives false before any contains check runs.
     */
    fun shouldHandlePageFinishedLoading(url: String) =
            (url.isNotBlank() &&
                    (url.contains(getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif")))

    fun recordLearnMoreScreenLoad(webViewTitle: String) {
        getLearnMoreEnum(webViewTitle)?.run {
            // Screen views also carry the fixed "landing page" value; click events take the event
            // name alone.
            analyticsScreenload?.let { analyticsManager.recordScreenView(it, "landing page") }
        }
    }

    fun recordCloseIconClickEvent(webViewTitle: String) {
        getLearnMoreEnum(webViewTitle)?.run {
            analyticsClose?.let { analyticsManager.recordClickEvent(it) }
        }
    }

    fun recordDeviceBackButtonClickEvent(webViewTitle: String) {
        getLearnMoreEnum(webViewTitle)?.run {
            analyticsDeviceBack?.let { analyticsManager.recordClickEvent(it) }
        }
    }
}
