/*
 * Decides whether a URL the scheduling web page tries to open should take the user out of the web
 * view, by matching it against the interception rules held in MobileConfig. Both public checks
 * reject blank URLs and look up a rule through webURLInterceptRule. They then test that rule's
 * action: one accepts a close-web-view rule, and the other accepts a route-to-native rule whose
 * destination equals the given key. A missing rule or an unparsable URL yields false.
 */
package org.kp.m.appts.scheduleappointment.usecase

import androidx.annotation.VisibleForTesting
import java.net.MalformedURLException
import java.net.URL
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.config.WebURLInterceptRuleAction
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

class ScheduleAppointmentWebViewUseCaseImpl(
    private val mobileConfig: MobileConfig,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ScheduleAppointmentNavigationUseCase {

    override fun isNavigationAllowedAppointmentListScreenOrDashboard(url: String?): Boolean {
        if (url.isNotKpBlank()) {
            return webURLInterceptRule(url).isCloseWebViewRule()
        }
        return false
    }

    override fun isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(url: String?, navigateToKey: String): Boolean {
        if (url.isNotKpBlank()) {
            return webURLInterceptRule(url).matchesNativeRouteDestination(navigateToKey)
        }
        return false
    }

    /**
     * Returns null when the string does not parse as a URL, after logging the exception message,
     * or when fetchRuleForURL finds no rule. Its second argument is always passed as null here.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun webURLInterceptRule(url: String?): WebURLInterceptRule? {
        try {
            val url2 = URL(url)
            return mobileConfig.fetchRuleForURL(url2, null)
        } catch (e: MalformedURLException) {
            kaiserDeviceLog.e("ScheduleAppointmentWebviewUseCaseImpl", e.message)
        }
        return null
    }

    /**
     * Both the action and the destination must match. For example, a ROUTE_TO_NATIVE rule with
     * destination "X" matches only the key "X", and a CLOSE_WEBVIEW rule with that same
     * destination does not match.
     */
    private fun WebURLInterceptRule?.matchesNativeRouteDestination(destination: String?): Boolean {
        if (this == null) return false
        return this.action == WebURLInterceptRuleAction.ROUTE_TO_NATIVE && this.destination == destination
    }

    /**
     * A null rule, meaning no match or a bad URL, is never a close rule.
     */
    private fun WebURLInterceptRule?.isCloseWebViewRule(): Boolean {
        if (this == null) return false
        return this.action == WebURLInterceptRuleAction.CLOSE_WEBVIEW
    }
}
