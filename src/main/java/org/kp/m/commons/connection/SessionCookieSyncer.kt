/*
 * Prepares the WebView CookieManager for a URL and then asks the UrlLoader to load it. When
 * session cookies exist and removal is requested, it clears session cookies first. In the removal
 * callback it writes the session, proxy and app-name cookies, runs the caller's extra cookie step,
 * flushes, and loads the URL. Otherwise the URL loads with only cookie acceptance enabled.
 */
package org.kp.m.commons.connection

import android.webkit.CookieManager
import com.dynatrace.android.agent.Dynatrace
import org.kp.m.commons.util.getSessionCookie
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager

class SessionCookieSyncer(
    private val cookieManager: CookieManager,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration
    ) : CookieSyncer{
    override fun syncCookies(
        url: String,
        proxyId: String?,
        removeSessionCookies: Boolean,
        additionalKeepAliveCookies: () -> Unit,
        loadUrlListener: UrlLoader
    ) {
        cookieManager.setAcceptCookie(true)
        val setCookies = getSessionCookie(sessionManager)
        val setAdditionalCookies =  buildCookieList(sessionManager, proxyId)
        if (setCookies.isNotEmpty() && removeSessionCookies) {
            // Loading inside the callback means the page is requested only after removal completes
            // and the new cookies are written.
            cookieManager.removeSessionCookies {
                setCookies.forEach {
                    cookieManager.setCookie(url, it)
                }
                setAdditionalCookies.forEach {
                    cookieManager.setCookie(url, it)
                }
                additionalKeepAliveCookies()
                cookieManager.flush()
                loadUrlListener.loadUrl(url)
            }
            // Called as soon as removal is requested, without waiting for the callback.
            Dynatrace.restoreCookies()
        } else
            loadUrlListener.loadUrl(url)
    }

    private fun buildCookieList(
        session: UserSessionManager,
        proxyId: String?
    ): List<String> {
        val cookies = mutableListOf<String>()
        // Proxy cookies are added only for a nonblank proxyId that differs from the user's GUID. A
        // proxyId equal to userGUID yields only the app-name cookie.
        if (!proxyId.isNullOrBlank() && proxyId != session.userGUID) {
            val cookie = String.format(
                "%s=%s;path=/;secure;domain=.healthportal.example",
                "ProxyRelationshipID",
                proxyId
            )
            cookies += cookie

            val secondCookie = String.format(
                "%s=%s;path=/;secure;domain=.healthportal.example",
                "WPP_PROXY_RELATIONSHIP_ID",
                proxyId
            )

            cookies += secondCookie
        }

        // The value takes the form "KP App/" followed by the build version.
        val appVer = String.format("%s/%s", "KP App", buildConfiguration.getBuildVersion())

        val cookieApp = String.format(
            "%s=%s;path=/;secure;domain=.healthportal.example",
            "KPAppName",
            appVer
        )
        cookies += cookieApp

        return cookies
    }
}
