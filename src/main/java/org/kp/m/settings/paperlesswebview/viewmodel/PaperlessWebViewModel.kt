/*
 * Turns web view callbacks into one-shot PaperlessWebViewAction events posted on
 * mutableViewEvents, using WebViewUrlUseCase to recognise the keep-alive URL and to resolve target
 * URLs.
 */
package org.kp.m.settings.paperlesswebview.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase

class PaperlessWebViewModel(private val useCase: WebViewUrlUseCase,
                            private val buildConfiguration: BuildConfiguration) : BaseViewModel2<Any, PaperlessWebViewAction>() {

    val sessionKeepAliveUrl: String
        get() = buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl()


    /**
     * Posts KeepAliveReached only when the use case accepts the URL; other URLs post nothing.
     */
    fun handleKeepAliveUrlCallback(url: String) {
        if (useCase.checkKeepAliveUrl(url)) {
            mutableViewEvents.value = SingleEvent(PaperlessWebViewAction.KeepAliveReached)
        }
    }

    /**
     * Resolves the URL to an absolute one before posting it for the view to load.
     */
    fun loadTargetUrlInWebView(url: String) {
        mutableViewEvents.value = SingleEvent(PaperlessWebViewAction.LoadPaperlessUrl(useCase.getAbsoluteURL(url)))
    }
}
