/*
 * Follows the same flow as SessionCookieSyncer, but authenticates the WebView with an HttpOnly
 * AccessToken cookie built from the session's access token. It also copies the OkHttp cookie jar's
 * cookies for the URL into CookieManager. Cookies are rewritten only when a token exists and
 * removal is requested. Inside the removal callback the order is token, proxy and app-name
 * cookies, jar cookies, the caller's extra step, flush, then load.
 */
package org.kp.m.commons.connection

import android.webkit.CookieManager
import com.dynatrace.android.agent.Dynatrace
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager

class WebViewCookieSyncer(
    private val sessionManager: UserSessionManager,
    private val cookieManager: CookieManager,
    private val kpCookieJar: OkHttpCookieJar,
    private val buildConfiguration: BuildConfiguration
) : CookieSyncer {
    override fun syncCookies(
        url: String,
        proxyId: String?,
        removeSessionCookies: Boolean,
        additionalKeepAliveCookies: () -> Unit,
        loadUrlListener: UrlLoader
    ) {
        cookieManager.setAcceptCookie(true)
        val accessTokenCookie: String = buildAccessTokenCookie()
        val setAdditionalCookies =  buildProxyCookieList(sessionManager, proxyId)
        // A missing token makes buildAccessTokenCookie return an empty string, which sends control
        // to the plain load branch.
        if (accessTokenCookie.isNotBlank() && removeSessionCookies) {
            cookieManager.removeSessionCookies {
                cookieManager.setCookie(url, accessTokenCookie)
                setAdditionalCookies.forEach {
                    cookieManager.setCookie(url, it)
                }

                // Jar cookies are written after the built cookies, so a jar cookie with the same
                // name, path and domain replaces the earlier value.
                setJarCookies(cookieManager, url)

                additionalKeepAliveCookies()
                cookieManager.flush()
                loadUrlListener.loadUrl(url)
            }
            Dynatrace.restoreCookies()
        } else {
            loadUrlListener.loadUrl(url)
        }
    }

    private fun buildProxyCookieList(
        session: UserSessionManager,
        proxyId: String?
    ): List<String> {
        val cookies = mutableListOf<String>()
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
                proxyId)
            cookies += secondCookie
        }

        val appVer = String.format("%s/%s", "KP App", buildConfiguration.getBuildVersion())

        val cookieApp = String.format(
            "%s=%s;path=/;secure;domain=.healthportal.example",
            "KPAppName",
            appVer
        )
        cookies += cookieApp

        return cookies
    }

    private fun setJarCookies(cookieManager: CookieManager, url: String) {
        // toHttpUrl throws for a URL OkHttp cannot parse, and this runs inside the removal
        // callback after some cookies are already set.
        val cookList = kpCookieJar.loadForRequest(url.toHttpUrl())
        cookList.forEach {
            // Each jar cookie is rewritten with this fixed path and domain and marked HttpOnly.
            // Its own attributes, such as expiry, are not carried over, so it is stored as a
            // session cookie.
            cookieManager.setCookie(url,
                String.format(
                    "%s=%s;path=/;secure;domain=.healthportal.example;HttpOnly",
                    it.name,
                    it.value
                )
            )
        }
    }

    private fun buildAccessTokenCookie(): String {
        val token = sessionManager.accessToken
        if (token.isNullOrBlank()) return ""
        return String.format(
            "%s=%s;path=/;secure;domain=.healthportal.example;HttpOnly",
            "AccessToken",
            token
        )
    }
}
