/*
 * Holds the parameters of a web page screen and derives its URLs. setParameters must run before
 * getSecureUrl or getTitle, because the lateinit properties throw until they are assigned. An
 * endpoint already starting with the prefix is used as is; any other endpoint is expanded through
 * the environment configuration. isKeepAliveUrl recognises session keep-alive requests, and one
 * method records the benefit summary done event.
 */
package org.kp.m.gmw.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank

class GmwWebViewModel constructor(val buildConfiguration: BuildConfiguration, private val analyticsManager: AnalyticsManager2) :
    DisposableViewModel() {

    lateinit var secureEndPoint: String
    lateinit var activityTitle: String
    lateinit var pageTag: String
    lateinit var featureName: String

    fun getSecureUrl(): String {
        return when {
            secureEndPoint.startsWith(secureUrlPrefix, true) -> {
                secureEndPoint
            }
            else -> {
                buildConfiguration.environmentConfiguration.buildAEMUrl(secureEndPoint)
            }
        }
    }

    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    fun getTitle(): String {
        return activityTitle
    }

    fun isKeepAliveUrl(url: String?): Boolean {
        // Null or blank input gives false. Otherwise the URL matches if it contains the configured
        // keep-alive URL or the fixed portlet image path.
        return url != null && url.isNotKpBlank() &&
                (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains("images/selected_portlet.gif"))
    }

    fun recordGmwHubBenefitSummaryDoneClickEventAnalytics() {
        // The same link name is used as the event name and as linkInfo_name.
        val map = mutableMapOf<String, String>()
        map["linkInfo_name"] = "gmw:benefit summary:done"
        map["linkInfo_tap"] = "1"
        map["funnel_name"] = "gmw benefit summary"
        map["funnel_step"] = "done"
        map["benefitSummary_done"] = "1"
        analyticsManager.recordEvent("gmw:benefit summary:done", map)
    }

    /**
     * featureName defaults to an empty string when a caller leaves it out.
     */
    fun setParameters(title: String, endpoint: String, tag: String, featureName: String = "") {
        secureEndPoint = endpoint
        activityTitle = title
        pageTag = tag
        this.featureName = featureName
    }

    companion object {
        /**
         * Mutable and exposed to Java as a static field, so reassigning it changes the check in
         * getSecureUrl for every instance.
         */
        @JvmField
        var secureUrlPrefix = "https://"
    }
}
