/*
 * Gives the FAQ web screen its page URL, its title string and a check that spots session
 * keep-alive requests, with both URLs read from the environment configuration on every call.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.billpay.R
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank

class SingleBillingOfficeFaqViewModel(private val buildConfiguration: BuildConfiguration) : BaseViewModel2<Any, Any>() {

    fun getSessionKeepAliveUrl(): String = buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl()

    fun getUrl(): String = buildConfiguration.getEnvironmentConfiguration().getSingleBillingOfficeFaqWebUrl()

    fun getWebTitle(): Int = R.string.sbo_faq

    /**
     * A URL matches if it contains the configured keep-alive URL or the portlet image path; for
     * example, null or a blank string gives false before either contains check runs.
     */
    fun isKeepAliveUrl(url: String?): Boolean =
        url != null && url.isNotKpBlank() && (url.contains(getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))
}
