/*
 * Builds the reschedule web view URL from a parcelled model, and decides from the mobile config's
 * URL intercept rules whether a URL in the web view should send the user back to the appointment
 * detail or list screen. Both navigation checks first reject URLs that fail isNotKpBlank. They
 * then look up a rule through webURLInterceptRule and test its action, and for the list screen
 * also its destination. A URL that cannot be parsed is logged and gives no rule, so both checks
 * return false.
 */
package org.kp.m.appts.ncalrescheduleappointment.usecase

import androidx.annotation.VisibleForTesting
import java.net.MalformedURLException
import java.net.URL
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.config.WebURLInterceptRuleAction
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

class ReScheduleAppointmentUseCaseImpl(
    private val kpSessionManager: SessionManager,
    private val mobileConfig: MobileConfig,
    private val kaiserDeviceLog: KaiserDeviceLog
) : RescheduleAppointmentUseCase {
    override fun getReScheduleAppointmentUrl(ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel): String {
        val memberRelId = ncalRescheduleWebviewUrlModel.relId.orEmpty()
        // A null relId becomes an empty string before resolution, and the model builds the final
        // URL string around the resolved id.
        return ncalRescheduleWebviewUrlModel.getRescheduleWebviewUrlStringValue(resolveRelId(memberRelId, kpSessionManager))
    }

    override fun isNavigationAllowedAppointmentDetailScreen(url: String?): Boolean {
        return if (url.isNotKpBlank()) isCloseWebviewRule(webURLInterceptRule(url)) else false
    }

    override fun isNavigationAllowedAppointmentListScreen(url: String?, navigateToKey: String): Boolean {
        return if (url.isNotKpBlank()) isRouteToNativeRule(webURLInterceptRule(url), navigateToKey) else false
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun webURLInterceptRule(url: String?): WebURLInterceptRule? {
        var webURLInterceptRule: WebURLInterceptRule? = null
        try {
            val inExURL: URL? = URL(url)
            // The second argument is passed as null; a null result makes both navigation checks
            // return false.
            webURLInterceptRule = mobileConfig.fetchRuleForURL(inExURL, null)
        } catch (exception: MalformedURLException) {
            // Only MalformedURLException is caught, and the rule stays null in that case.
            kaiserDeviceLog.e("ReScheduleAppointmentWebViewUseCaseImpl", exception.message)
        }
        return webURLInterceptRule
    }

    // The signed-in member's own relationship id is sent as "self".
    private fun resolveRelId(memberRelId: String, kpSessionManager: SessionManager): String {
        var nativeId: String = memberRelId
        val guid = kpSessionManager.getUser().guid
        // The comparison ignores case: a relId of "AB12" with a guid of "ab12" gives "self", while
        // any other value passes through unchanged.
        if (memberRelId.equals(guid, ignoreCase = true)) {
            nativeId = "self"
        }
        return nativeId
    }

    private fun isRouteToNativeRule(rule: WebURLInterceptRule?, destination: String): Boolean {
        // Both the action and the destination must match, so a ROUTE_TO_NATIVE rule with a
        // different destination key returns false.
        return rule != null && rule.action == WebURLInterceptRuleAction.ROUTE_TO_NATIVE && rule.destination == destination
    }

    private fun isCloseWebviewRule(rule: WebURLInterceptRule?): Boolean {
        return rule?.action == WebURLInterceptRuleAction.CLOSE_WEBVIEW
    }
}
