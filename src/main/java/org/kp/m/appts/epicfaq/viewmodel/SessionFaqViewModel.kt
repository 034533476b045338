/*
 * Supplies the session keep-alive URL and the FAQ title resource, and sorts loaded URLs into
 * keep-alive or portlet-image requests.
 */
package org.kp.m.appts.epicfaq.viewmodel

import org.kp.m.appts.R
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank

class SessionFaqViewModel(private val buildConfiguration: BuildConfiguration) : BaseViewModel2<Any, Any>() {

    fun getSessionKeepAliveUrl(): String =
        buildConfiguration.environmentConfiguration.getSessionKeepAliveUrl()

    fun getWebTitle(): Int {
        return R.string.action_bar_faq_ada_text
    }

    /**
     * Null or blank input gives false; otherwise a substring match on the configured keep-alive
     * URL or on the portlet image path gives true.
     */
    fun isKeepAliveUrl(url: String?): Boolean {
        return url?.let { urlStr ->
            urlStr.isNotKpBlank() && (urlStr.contains(
                buildConfiguration.environmentConfiguration.getSessionKeepAliveUrl()
            ) || urlStr.contains("images/selected_portlet.gif"))
        } ?: false
    }
}
