/*
 * Backs the paperless prompt screen by building its web view URL and by turning notification data
 * into navigation events. The URL joins the environment's locale-specific web base URL with a
 * prompt path stored by setPromptPath, so that call should come before the URL is read. Navigation
 * results go out through viewEvents, which exposes the mutable LiveData as read-only.
 */
package org.kp.m.login.paperlessprompt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.domain.isNotKpBlank
import org.kp.m.login.paperlessprompt.usecase.PaperlessPromptUseCase
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.NotificationsData

class PaperlessPromptViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val paperlessPromptUseCase: PaperlessPromptUseCase) : ViewModel() {
    private var promptPath: String? = null
    private val mutableViewEvents = MutableLiveData<SingleEvent<PaperlessNavigationResult>?>()
    val viewEvents: LiveData<SingleEvent<PaperlessNavigationResult>?> = mutableViewEvents

    val paperlessPromptWebViewUrl: String
        get() {
            // A path without a leading slash is rewritten in place, so "billing" becomes
            // "/billing" and the URL ends in "/billing"; a null path skips this check.
            if (promptPath?.startsWith("/") == false) {
                promptPath = "/$promptPath"
            }
            return buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + promptPath
        }

    fun processNavigationData(notificationsData: NotificationsData?) {
        val navigationDestination: NavigationDestination? =
            paperlessPromptUseCase.processIntentData(notificationsData)
        // When the use case returns null, no event is posted; setValue must run on the main
        // thread.
        if (navigationDestination != null) {
            mutableViewEvents.setValue(SingleEvent(PaperlessNavigationResult.NavigateToKey(navigationDestination)))
        }
    }

    fun setPromptPath(path: String) {
        if (path.isNotKpBlank()) this.promptPath = path
    }
}
