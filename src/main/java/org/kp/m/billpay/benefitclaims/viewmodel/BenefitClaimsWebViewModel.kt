/*
 * Wraps the build's environment configuration for a benefits-and-claims web view, giving its
 * session keep-alive URL, building page URLs from a target path, and deciding which finished page
 * loads the view should act on.
 */
package org.kp.m.billpay.benefitclaims.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel

class BenefitClaimsWebViewModel private constructor(private val buildConfiguration: BuildConfiguration) :
    DisposableViewModel() {

    fun getSessionKeepAliveUrl(): String =
        buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl


    fun getUrl(targetUrl: String): String =
        buildConfiguration.getEnvironmentConfiguration().buildAEMUrl(targetUrl)

    /**
     * True only for a non-blank URL that contains the keep-alive URL or the
     * "images/selected_portlet.gif" path, so a blank URL always returns false.
     */
    fun shouldHandlePageFinishedLoading(url: String): Boolean =
        url.isNotBlank() && (url.contains(buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl) ||
                url.contains("images/selected_portlet.gif"))

    companion object Factory {
        fun create(buildConfiguration: BuildConfiguration): BenefitClaimsWebViewModel {
            return BenefitClaimsWebViewModel(buildConfiguration)
        }
    }
}
