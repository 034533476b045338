/*
 * Drives the global consent web flow by turning use case outcomes and intercepted page URLs into
 * single-use events on viewEvents. The screen passes each URL the page is about to load to
 * overrideUrlLoading. A consent callback path asks the use case for the next prompt or the final
 * destination. The terms exit path emits an exit event. When the use case accepts a keep-alive
 * callback, the view model emits its success event and then moves on the same way.
 * processNavigationData only hands prompt and contact data to the use case.
 */
package org.kp.m.login.globalconsent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.login.globalconsent.usecase.GlobalConsentUseCase
import org.kp.m.login.globalconsent.usecase.GlobalConsentResult as GlobalConsentUseCaseResult
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult.CompleteResult
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult.ExitResult
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult.GlobalConsentNavigationResult
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult.GlobalConsentPromptLoad
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult.KeepAliveSuccessResult
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.session.usecase.PromptType

class GlobalConsentViewModel(
    private val useCase: GlobalConsentUseCase,
    private val buildConfiguration: BuildConfiguration
) : DisposableViewModel() {

    // Callback paths that move the flow on to the next prompt or the dashboard
    private val callbackPaths = listOf(
        "/gc_tnc_success", "/gc_hipaa_accept", "/gc_hipaa_decline",
        "/gc_hipaa_failure", "/gc_paperless_accept",
        "/gc_paperless_decline", "/gc_paperless_failure", "/gc_paperless_skip"
    )

    private val mutableViewEvents = MutableLiveData<SingleEvent<GlobalConsentResult>>()
    val viewEvents: LiveData<SingleEvent<GlobalConsentResult>> = mutableViewEvents
    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    /**
     * When the use case accepts the URL, two events are set one after the other. LiveData delivers
     * each to active observers right away, but an inactive observer later gets only the navigation
     * event.
     */
    fun handleKeepAliveUrlCallback(url: String) {
        if (useCase.handleKeepAliveUrlCallback(url)) {
            mutableViewEvents.value = SingleEvent(KeepAliveSuccessResult)
            navigateToNextPromptOrDashBoard()
        }
    }

    private fun emitExit() {
        mutableViewEvents.value = SingleEvent(ExitResult)
    }

    /**
     * Maps each use case outcome to one view event: a finished flow navigates to its destination,
     * a next prompt loads its URL with its title and type, and an empty result completes the flow.
     */
    fun navigateToNextPromptOrDashBoard() {
        when (val res = useCase.navigateToNextPromptOrDashBoard()) {
            is GlobalConsentUseCaseResult.GlobalConsentFinished -> {
                mutableViewEvents.value = SingleEvent(GlobalConsentNavigationResult(res.navigateToKey))
            }
            is GlobalConsentUseCaseResult.LoadNextGcPrompt -> {
                mutableViewEvents.value = SingleEvent(GlobalConsentPromptLoad(res.promptUrl, res.title, res.promptType))
            }
            is GlobalConsentUseCaseResult.GlobalConsentEmpty -> {
                mutableViewEvents.value = SingleEvent(CompleteResult)
            }
        }.exhaustive
    }

    /**
     * Home on the terms prompt or an undefined prompt leaves the flow. Any other prompt type skips
     * ahead to the next prompt or the dashboard.
     */
    fun onHomePressed(promptType: PromptType) {
        if (promptType == PromptType.GLOBAL_CONSENT_TNC_PROMPT || promptType == PromptType.UNDEFINED_PROMPT) {
            emitExit()
        } else {
            navigateToNextPromptOrDashBoard()
        }
    }

    fun overrideUrlLoading(url: String): Boolean {
        // Matching is by substring anywhere in the URL, so a URL such as .../gc_hipaa_decline?x=1
        // still matches. Every path leads to the same handling, so list order does not matter.
        val match = callbackPaths.firstOrNull { url.contains(it) }
        var handled = false
        if (match.isNotKpBlank()) {
            handled = true
            navigateToNextPromptOrDashBoard()
        } else if (url.contains(GC_TNC_EXIT_URI)) {
            handled = true
            emitExit()
        }
        // True only when one of the two branches above consumed the URL; any other URL returns
        // false.
        return handled.exhaustive
    }

    fun processNavigationData(
        notificationsData: NotificationsData?,
        promptsList: MutableList<Pair<String, String>>,
        contactList: List<String>
    ) {
        useCase.processNavigationData(notificationsData, promptsList, contactList)
    }

    companion object {
        private const val GC_TNC_EXIT_URI = "/gc_tnc_exit"
    }
}
