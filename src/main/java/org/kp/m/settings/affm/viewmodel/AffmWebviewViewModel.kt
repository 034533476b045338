/*
 * Follows the URLs the web view visits and decides whether the session must be rebuilt before the
 * screen closes. Each callback URL goes through isProxyUpdated, which updates the view state, and
 * then through the keep-alive check. When the user leaves, callMemberSignOnCheck reads the flag
 * that isProxyUpdated set. It either exits at once or rebuilds the session and exits after that.
 * Results reach the screen only as single events.
 */
package org.kp.m.settings.affm.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dynatrace.TraceManager
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase

internal class AffmWebviewViewModel(
    private val useCase: WebViewUrlUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val loginUseCase: SessionUseCase,
    @Transient private val traceManager: TraceManager,
    private val loginWrapper: SessionFacade
) : BaseViewModel2<AFFMWebviewViewState, AffmWebviewEvent>() {
    fun callMemberSignOnCheck() {
        traceManager.reportAction("KP - AFFMWebviewViewModel - callMemberSignOnCheck")
        // A missing state counts as false, so the screen simply exits.
        if (mutableViewState.value?.updateSession == true) {
            traceManager.reportAction("KP - AFFMWebviewViewModel - callMemberSignOnCheck - updateSession true")
            // The flag is cleared on the current state object before the rebuild, so a repeated
            // call exits instead of rebuilding again.
            mutableViewState.value?.updateSession = false
            rebuildSession()
        } else
            mutableViewEvents.value = SingleEvent(AffmWebviewEvent.ExitWebview)
    }

    fun getSessionKeepAliveUrl() = buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl

    fun handleKeepAliveUrlCallback(url: String) {
        // Every URL updates the proxy state first, even when it is not the keep-alive URL.
        isProxyUpdated(url)
        if (useCase.checkKeepAliveUrl(url))
            mutableViewEvents.value = SingleEvent(AffmWebviewEvent.KeepAliveComplete)
    }

    // The profile page arms deleteStep; coming back to the dashboard afterwards flags a session update.
    fun isProxyUpdated(url: String) {
        traceManager.reportAction("KP - AFFMWebviewViewModel - isProxyUpdated")
        // A confirm URL sets the flag and then falls through to the `when` below. There it
        // normally reaches the else branch, which keeps the flag.
        if (url.contains("addchild-teen/confirm")) {
            traceManager.reportAction("KP - AFFMWebviewViewModel - isProxyUpdated - if confirm uri")
            mutableViewState.value = AFFMWebviewViewState(updateSession = true)
        }
        when {
            url.contains("#/profile") -> {
                traceManager.reportAction("KP - AFFMWebviewViewModel - isProxyUpdated - if profile uri")
                // Keeps any updateSession that is already set while arming deleteStep.
                mutableViewState.value =
                    AFFMWebviewViewState(deleteStep = 1, updateSession = mutableViewState.value?.updateSession == true)
            }
            url.contains("#/dashboard") && mutableViewState.value?.deleteStep == 1 -> {
                traceManager.reportAction("KP - AFFMWebviewViewModel - isProxyUpdated - else if dashboard uri")
                mutableViewState.value = AFFMWebviewViewState(updateSession = true)
            }
            else -> {
                traceManager.reportAction("KP - AFFMWebviewViewModel - isProxyUpdated - else")
                // Any other URL disarms deleteStep but keeps the flag.
                mutableViewState.value = AFFMWebviewViewState(updateSession = mutableViewState.value?.updateSession == true)
            }
        }
    }

    fun loadTargetUrlInWebView(url: String) {
        mutableViewEvents.value =
            SingleEvent(
                AffmWebviewEvent.LoadAffmWebview(
                    useCase.getAbsoluteURL(url)
                )
            )
    }

    /**
     * Shows loading when the subscription starts. Exits on success or reports failure, and uses
     * the web view's current cookies.
     */
    fun rebuildSession() {
        disposables.add(
            loginUseCase.rebuildSessionForRegionSwitch(loginWrapper.getCookies())
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewEvents.value = SingleEvent(AffmWebviewEvent.ShowLoading) }
                .subscribe(
                    { mutableViewEvents.value = SingleEvent(AffmWebviewEvent.ExitWebview) },
                    { mutableViewEvents.value = SingleEvent(AffmWebviewEvent.SessionRebuildFailed) }
                )
        )
    }

    companion object
}
