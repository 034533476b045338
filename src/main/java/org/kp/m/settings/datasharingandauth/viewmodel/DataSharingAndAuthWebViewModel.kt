/*
 * Drives the data sharing web view: it picks the action bar title from the current URL, decides
 * which link loads to intercept, and turns requested paths into absolute URLs. Results reach the
 * screen as the title state and as one-shot DataSharingAndAuthAction events.
 */
package org.kp.m.settings.datasharingandauth.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.settings.R
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase

class DataSharingAndAuthWebViewModel(private val useCase: WebViewUrlUseCase, private val buildConfiguration: BuildConfiguration) : BaseViewModel2<ActionBarTitle, DataSharingAndAuthAction>()
{
    companion object
    {
        private const val DATA_SHARING_AUTHORIZATION_URL = "/data-sharing-authorization/hipaa-authorization"
        private const val HIPAA_AUTH_EXIT_PATH = "/hipaa_auth_exit"
    }

    val sessionKeepAliveUrl: String
        get()
        {
            return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        }

    fun getActionBarTitle(url: String)
    {
        // A substring match, so URLs with query strings or longer paths still get the
        // authorization title.
        if (url.contains(DATA_SHARING_AUTHORIZATION_URL, ignoreCase = true))
        {
            mutableViewState.value = ActionBarTitle(R.string.hippa_auth)
        }
        else
        {
            mutableViewState.value = ActionBarTitle(R.string.data_sharing_auth)
        }
    }

    /**
     * Returns true when this method handles the load. The authorization check uses endsWith, so
     * "…/hipaa-authorization?x=1" is not intercepted, even though getActionBarTitle still matches
     * it. The exit path matches anywhere in the URL.
     */
    fun handleUrlLoading(url: String): Boolean{
        return if (url.endsWith(DATA_SHARING_AUTHORIZATION_URL, ignoreCase = true)) {
            mutableViewEvents.value = SingleEvent(DataSharingAndAuthAction.LaunchDataSharingActivity(url))
            true
        } else if (url.contains(HIPAA_AUTH_EXIT_PATH, ignoreCase = true)) {
            mutableViewEvents.value = SingleEvent(DataSharingAndAuthAction.HipaaAuthExit)
            true
        } else {
            false
        }.exhaustive
    }

    fun loadTargetUrlInWebView(url: String) {
        mutableViewEvents.value = SingleEvent(DataSharingAndAuthAction.LoadDataSharingUrl(useCase.getAbsoluteURL(url)))
    }

    fun handleKeepAliveUrlCallback(url: String) {
        // Emits only when the use case recognises the URL as the keep-alive one.
        if (useCase.checkKeepAliveUrl(url)) {
            mutableViewEvents.value = SingleEvent(DataSharingAndAuthAction.KeepAliveReached)
        }
    }

}
