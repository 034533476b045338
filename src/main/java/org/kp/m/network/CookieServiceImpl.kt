/*
 * Puts the shared OkHttpCookieJar instance behind the SessionCookieStore interface, and instances
 * come only from create(). Cookies added here, singly or from a string, get path "/", the fixed
 * domain and the secure flag, so they are sent only over HTTPS to that domain. The access token
 * and LtpaToken2 values are read back from the jar by cookie name.
 */
package org.kp.m.network

import java.net.HttpCookie
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar

class CookieServiceImpl private constructor(private val cookieStore: OkHttpCookieJar) : SessionCookieStore {

    // centralizing making the cookie secure:
    private fun addSecureCookie(cookie: HttpCookie?) {
        // A null cookie is ignored. The caller's HttpCookie object is changed in place before it
        // is stored.
        cookie?.let {
            it.path = "/"
            it.domain = "healthplan.example"
            it.secure = true
            cookieStore.addCookie(it)
        }
    }

    /**
     * This is the one synchronized method here; the other reads and writes reach the jar without
     * this lock.
     */
    @Synchronized
    override fun addCookie(cookie: HttpCookie?) {
        addSecureCookie(cookie)
    }

    override fun addCookies(cookies: String) {
        // A cookie string gets the same domain, path and secure flag as single cookies.
        cookieStore.addCookies(cookies, "healthplan.example", "/", true)
    }

    override fun getCookieByName(cookieName: String): HttpCookie? {
        return cookieStore.getCookie(cookieName)
    }

    override fun clearAllCookies() {
        cookieStore.clearCookies()
    }

    override fun addAccessTokenCookie(accessToken: String) {
        addSecureCookie(HttpCookie("AccessToken", accessToken))
    }

    override fun getAccessToken(): String {
        // Returns an empty string when the cookie is missing.
        return getCookieByName("AccessToken")?.value.orEmpty()
    }

    fun getLTPATwoTokenValue(): String? =
            getCookieByName("LtpaToken2")?.value

    /**
     * When the token is missing the result is "LtpaToken2=" with an empty value, never null.
     */
    override fun getFormattedLTPATwoTokenValue(): String =
            "LtpaToken2=".plus(getLTPATwoTokenValue().orEmpty())

    companion object {
        @JvmStatic
        fun create(): SessionCookieStore {
            val cookieStore = OkHttpCookieJar.getInstance()
            return CookieServiceImpl(cookieStore)
        }
    }
}
