/*
 * Gives the guest-pay interstitial its URLs for the current region and records click and screen
 * analytics, with names that depend on whether the user is authorized. setParameters must run
 * before interstitialUrl is read, because it sets the lateinit region code. It also records the
 * screen view.
 */
package org.kp.m.billpay.guestpay.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank

class GuestPayInterstitialViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    private lateinit var regionCode: String
    /**
     * Defaults to false, so clicks recorded before setParameters use the unauthorized event names.
     */
    private var authorized: Boolean = false

    /**
     * Rebuilt from configuration on each read, so it follows the region code that was set last.
     */
    val interstitialUrl: String
        get() = buildConfiguration.environmentConfiguration
            .getGuestPayInterstitialUrl(regionCode)

    val sessionKeepAliveUrl: String
        get() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * True for a non-null, non-blank URL that contains either the configured keep-alive URL or the
     * selected_portlet.gif path. For example, a URL ending in images/selected_portlet.gif matches,
     * and null does not.
     */
    fun isKeepAliveUrl(url: String?): Boolean =
        url != null &&
                url.isNotKpBlank() &&
                (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) ||
                        url.contains("images/selected_portlet.gif"))

    fun onCancelClicked() {
        if (authorized)
            analyticsManager.recordClickEvent(
                "Guest Pay Interstitial:Cancel"
            )
        else {
            analyticsManager.recordClickEvent(
                "guest pay unauthorized flow:guest pay interstitial:back-cancel"
            )
        }
    }

    fun onCloseClicked() {
        if (authorized) {
            analyticsManager.recordClickEvent("Guest Pay Region Selection:Guest Pay Interstitial Page:close")
        } else {
            analyticsManager.recordClickEvent("guest pay unauthorized flow:guest pay interstitial:close")
        }
    }

    fun onContinueClicked() {
        if (authorized) {
            analyticsManager.recordClickEvent("Guest Pay Interstitial:Continue")
        } else {
            analyticsManager.recordClickEvent("guest pay unauthorized flow:guest pay interstitial:continue")

        }
    }

    private fun recordAnalyticScreenView() {
        if (authorized) {
            analyticsManager.recordScreenView(
                "Guest Pay Region Selection",
                "Guest Pay Interstitial Page"
            )
        } else {
            analyticsManager.recordScreenView(
                "guest pay unauthorized flow",
                "guest pay interstitial"
            )
        }
    }

    fun setParameters(
        regionCodeParam: String,
        authorizedF: Boolean
    ) {
        this.regionCode = regionCodeParam
        authorized = authorizedF

        // Each call records one screen view, so calling it twice logs the view twice.
        recordAnalyticScreenView()
    }
}
