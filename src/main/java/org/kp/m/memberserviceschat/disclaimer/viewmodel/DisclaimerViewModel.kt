/*
 * Holds the endpoint, description and hyperlink as view state and turns a learn-more click into a
 * redirect event carrying a full web URL. saveEndpoint records a screen view and then sets the
 * state. onLearnMoreClicked records a click and emits a redirect only once the state exists.
 * Analytics events are tagged with the signed-in user's region.
 */
package org.kp.m.memberserviceschat.disclaimer.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class DisclaimerViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<DisclaimerViewState, DisclaimerViewEvent>() {
    fun onLearnMoreClicked() {
        recordAnalyticClickEvent("chat with kp:need help in spanish:learn more about interpreter services")
        // If saveEndpoint has not run, the state is null and no event is emitted; for the endpoint
        // help, the part URL passed on is /help.
        mutableViewState.value?.endPoint?.let { endPoint ->
            mutableViewEvents.value = SingleEvent(
                DisclaimerViewEvent.RedirectToWebView(
                    toCompleteWebUrl(
                        "/$endPoint"
                    )
                )
            )
        }
    }

    private fun toCompleteWebUrl(endPoint: String) =
        buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(endPoint)

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEventWithRegion(kpSessionManager.getUser().region, eventName)
    }

    fun recordAnalyticScreenView() {
        analyticsManager.recordScreenViewWithRegion(
            kpSessionManager.getUser().region,
            "chat with kp",
            "need help in spanish"
        )
    }

    /**
     * Records a screen view on every call, then replaces the whole state.
     */
    fun saveEndpoint(endPoint: String, languageHelpDesc: String?, languageHelpHyperLink: String?) {
        recordAnalyticScreenView()
        mutableViewState.value = DisclaimerViewState(endPoint, languageHelpDesc, languageHelpHyperLink)
    }
}
