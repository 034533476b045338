/*
 * Builds NCAL schedule and reschedule URLs for health classes from the environment configuration,
 * and classifies WebView URLs by looking up MobileConfig intercept rules. Each classifier parses
 * the string with webURLInterceptRule, fetches the matching rule, and tests its action and
 * destination. A parse failure is logged and treated as having no rule, so every classifier then
 * returns false.
 */
package org.kp.m.appts.schedulehealthclass.usecase

import androidx.annotation.VisibleForTesting
import java.net.MalformedURLException
import java.net.URL
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.config.WebURLInterceptRuleAction
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

class ScheduleHealthClassWebViewUseCase(
        private val kpSessionManager: SessionManager,
         private val mobileConfig: MobileConfig,
         private val buildConfiguration: BuildConfiguration,
         private val kaiserDeviceLog: KaiserDeviceLog
) : ScheduleHealthClassUseCase {
    companion object {
        /**
         * Used as the log tag when a URL string cannot be parsed.
         */
        private const val UNABLE_TO_CREATE_URL = "ScheduleHealthClassWebViewUseCaseImpl"
    }

    override fun getReScheduleHealthClassNcalUrl(ncalRescheduleHealthClassModel: NcalRescheduleWebviewUrlModel): String {
        // A null relId becomes an empty string before resolution; the comparison ignores case, so
        // "ABC" against a session guid of "abc" yields "self".
        val relId = (ncalRescheduleHealthClassModel.relId ?: "").resolveRelationshipId(kpSessionManager)
        val rescheduleHealthClassWebviewUrlStringValue = ncalRescheduleHealthClassModel.getRescheduleHealthClassWebviewUrlStringValue(relId)
        return buildConfiguration.environmentConfiguration.getReScheduleHealthClassNcalUrl(
                rescheduleHealthClassWebviewUrlStringValue)
    }

    override fun getScheduleHealthClassNcalUrl() =
            buildConfiguration.environmentConfiguration.scheduleHealthClassNcalUrl

    override fun getSessionKeepAliveUrl() =
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * Blank or null strings return false without parsing; otherwise the result is true only when a
     * rule exists and its action is CLOSE_WEBVIEW.
     */
    override fun handleNavigationBasedOnCancelButtonClickInWebview(urlString: String?) =
            when {
                urlString.isNotKpBlank() -> {
                    val rule = webURLInterceptRule(urlString)
                    rule.isCloseWebviewRule()
                }
                else -> false
            }

    /**
     * True for a non-blank URL that contains the configured keep-alive URL or the
     * selected_portlet.gif path.
     */
    override fun isKeepAliveUrl(url: String) = url.isNotKpBlank() && (url.contains(getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))

    /**
     * True only when the URL's rule has the ROUTE_TO_NATIVE action and a destination exactly equal
     * to navigateToKey; blank input returns false.
     */
    override fun isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(
            urlString: String?,
            navigateToKey: String
    ) =
            when {
                urlString.isNotKpBlank() -> {
                    val interceptRule = webURLInterceptRule(urlString)
                    interceptRule.isRouteToNativeDestination(navigateToKey)
                }
                else -> false
            }

    @VisibleForTesting
    fun webURLInterceptRule(urlString: String?) : WebURLInterceptRule?{
        // A malformed string makes the URL constructor throw; the exception is logged and null is
        // returned, which every caller treats as no match.
        return try {
            val url = URL(urlString)
            mobileConfig.fetchRuleForURL(url, null)

        } catch (exception: MalformedURLException) {
            kaiserDeviceLog.e(UNABLE_TO_CREATE_URL, exception.message)
            null
        }
    }

    /**
     * A null rule yields false, so missing rules never count as a route.
     */
    private fun WebURLInterceptRule?.isRouteToNativeDestination(key: String) =
            this != null && this.action == WebURLInterceptRuleAction.ROUTE_TO_NATIVE && this.destination == key
    /**
     * A null rule compares null with CLOSE_WEBVIEW and so yields false.
     */
    private fun WebURLInterceptRule?.isCloseWebviewRule() = this?.action == WebURLInterceptRuleAction.CLOSE_WEBVIEW

    // The signed-in user's own relationship id is sent as "self"
    private fun String.resolveRelationshipId(sessionManager: SessionManager): String =
            if (this.equals(sessionManager.user.guid, ignoreCase = true))
                "self"
            else
                this

}
