/*
 * Lists the app-wide values that the request helpers turn into headers, such as user agent, API
 * key, app name, OS version and the active-active token. It also declares a setup call that takes
 * a key as a character array and app identity strings.
 */
package org.kp.m.network

interface KpNetworkConfig {
    var cacheID: String?
    val osVersion: String?
    var accessToken: String?
    var activeActiveToken: String?
    var httpTimeoutOverride: Int?
    var isAllowFullTrustMode: Boolean
    val userAgent: String?
    val appName: String?
    val apiKey: String?
    val userAgentType: String?
    val userAgentCategory: String?
    fun configureKpNetworkLib(
        pk: CharArray,
        mdkAppName: String,
        mdkAppVersion: String,
        mdkUserAgentCategory: String,
        mdkAppCodeName: String,
        mdkAppUserAgent: String,
        userAgentCookieString: String? = null
    )
}
