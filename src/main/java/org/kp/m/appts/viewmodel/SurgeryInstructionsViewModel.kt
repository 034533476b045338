/*
 * Builds URLs for the surgery-instructions web view and decides which URLs it may load. It reads
 * the environment configuration from BuildConfiguration and maps KP region codes to AEM content
 * regions.
 */
package org.kp.m.appts.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.Region

class SurgeryInstructionsViewModel(private val buildConfiguration: BuildConfiguration) :
    ViewModel() {
    fun getAemContentRegion2(region: String?): String {
        return Region.lookupByKpRegionCode(region).aemContentRegion
    }

    /**
     * Uses the buildConfiguration argument, not the field. It returns true only for a non-empty
     * url that contains the session keep-alive URL or the selected_portlet.gif path.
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
     * Returns the instructions URL when withSurgeryInstructions is set, and the keep-alive URL
     * otherwise. With region R, location L and title T, the appended query is
     * "?region=R&location=L&surgicalServiceTitle=T", with the values inserted as given.
     */
    fun getSurgeryInstructionsConstructedUrlORKeepAliveUrl(
        withSurgeryInstructions: Boolean,
        surgicalServiceTitle: String,
        region: String,
        location: String
    ): String {
        return if (withSurgeryInstructions) buildConfiguration.getEnvironmentConfiguration()
            .getSurgeryInstructionsUrl(getAemContentRegion2(region)) + "?region=" + region + "&location=" + location + "&surgicalServiceTitle=" + surgicalServiceTitle
        else buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl
    }

    fun getSurgeryInstructionsConstructedWebViewUrl(
        surgicalServiceTitle: String,
        region: String,
        location: String
    ): String {
        return buildConfiguration.getEnvironmentConfiguration()
            .getSurgeryInstructionsUrl(getAemContentRegion2(region)) + "?region=" + region + "&location=" + location + "&surgicalServiceTitle=" + surgicalServiceTitle
    }

    companion object {
        fun create(buildConfiguration: BuildConfiguration): SurgeryInstructionsViewModel {
            return SurgeryInstructionsViewModel(
                buildConfiguration
            )
        }
    }
}
