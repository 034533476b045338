/*
 * Builds full web URLs from relative paths using the environment configuration's web base URL for
 * the current locale. It also tells callers whether a given URL is a session keep-alive request.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.viewmodel.BaseViewModel2

class EpicAppointmentDetailViewModel(private val buildConfiguration: BuildConfiguration) :
    BaseViewModel2<Any, Any>() {

    fun getCompleteUrl(relativeUrl: String?): String {

        // String plus accepts Any?, so a null relativeUrl is appended as the literal text "null".
        return buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + relativeUrl
    }

    fun getSessionKeepAliveUrl() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * A null url yields false; otherwise a match anywhere in the URL on either substring counts as
     * keep-alive.
     */
    fun isKeepAliveUrl(url: String?) =
        url?.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) == true ||
            url?.contains("images/selected_portlet.gif") == true
}
