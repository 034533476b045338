/*
 * Supplies URLs for the surgery-checklist web view and checks which URLs it may load, all from
 * BuildConfiguration's environment configuration.
 */
package org.kp.m.appts.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.configuration.BuildConfiguration

class WebViewUrlViewModel(private val buildConfiguration: BuildConfiguration) : ViewModel() {
    companion object {
        fun create(buildConfiguration: BuildConfiguration): WebViewUrlViewModel {
            return WebViewUrlViewModel(
                buildConfiguration
            )
        }
    }

    /**
     * Applies the same rule as in SurgeryInstructionsViewModel: a non-empty url passes only if it
     * contains the keep-alive URL or the selected_portlet.gif path. The check uses the passed
     * configuration.
     */
    fun canLoadUrl(
        url: String?,
        buildConfiguration: BuildConfiguration
    ): Boolean {
        return !url.isNullOrEmpty() &&
                (url.contains(buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl) ||
                        url.contains("images/selected_portlet.gif"))
    }

    /**
     * url is appended straight after the region's checklist base, with nothing in between. When
     * withSurgeryChecklist is false, the keep-alive URL is returned instead.
     */
    fun getSurgeryChecklistUrlORKeepAliveUrl(
        withSurgeryChecklist: Boolean,
        url: String,
        regionName: String
    ): String {
        return if (withSurgeryChecklist) buildConfiguration.getEnvironmentConfiguration()
            .getSurgeryChecklistUrl(regionName) + url
        else buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl
    }

    fun getSurgeryChecklistWebViewUrl(
        url: String,
        regionName: String
    ): String {
        return buildConfiguration.getEnvironmentConfiguration()
            .getSurgeryChecklistUrl(regionName) + url
    }
}
