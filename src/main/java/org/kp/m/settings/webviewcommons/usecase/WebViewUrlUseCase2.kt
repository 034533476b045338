/*
 * Checks whether a web view URL is a session keep-alive request, and turns a relative path into an
 * absolute URL on the current locale's web base URL.
 */
package org.kp.m.settings.webviewcommons.usecase

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isNotKpBlank

class WebViewUrlUseCase2(private val buildConfiguration: BuildConfiguration) : WebViewUrlUseCase {

    override fun checkKeepAliveUrl(url: String): Boolean {
        return url.isNotKpBlank() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) ||
            url.contains("images/selected_portlet.gif"))
    }

    override fun getAbsoluteURL(url: String): String {
        // Any URL starting with "http", including "https", comes back unchanged.
        if (url.startsWith("http")) return url
        var relURL = url
        // A leading slash is added so that "a/b" becomes "/a/b" before it is joined to the base.
        if (!relURL.startsWith("/")) relURL = "/$relURL"
        return buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + relURL
    }
}
