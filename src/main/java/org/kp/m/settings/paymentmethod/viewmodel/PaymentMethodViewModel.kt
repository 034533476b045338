/*
 * Backs the payment-methods screen: it records a screen view as soon as it is built, picks which
 * configured payment URL to load for a key, recognizes keep-alive requests by URL and reads single
 * cookie values from the injected CookieManager. Every URL comes from
 * buildConfiguration.environmentConfiguration, so the screen loads whatever the current
 * environment supplies.
 */
package org.kp.m.settings.paymentmethod.viewmodel

import android.webkit.CookieManager
import javax.inject.Inject
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank

class PaymentMethodViewModel @Inject constructor(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
    private val cookieManager: CookieManager
) : DisposableViewModel() {

    /**
     * Runs once per instance, so the screen view is recorded when the view model is built, before
     * any caller uses it.
     */
    init {
        recordScreenView("profile & settings:payment methods", "profile & settings")
    }

    // Returns the value of the first cookie whose entry contains cookieName (case-insensitive).
    fun getCookie(url: String?, cookieName: String): String? {
        // The cookie string has the form "a=1; b=2", so splitting on ';' and then on the first '='
        // yields each value: for cookieName "b", the entry " b=2" gives "2". Because of limit = 2,
        // "x=a=b" gives "a=b". Entries without '=' are skipped. Null is returned when no cookies
        // exist or none match.
        val cookies = cookieManager.getCookie(url)
        if (cookies.isNotKpBlank()) {
            val cookie = cookies.split(";")
            for (s in cookie) {
                if (s.contains(cookieName, true)) {
                    val splits: List<String> = s.split("=", limit = 2)
                    if (splits.size > 1) return splits[1]
                }
            }
        }
        return null
    }

    val sessionKeepAliveUrl: String
        get() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * Unknown keys, including empty ones, fall back to the general payment method URL.
     */
    fun getUrl(key: String): String {
        return when (key) {
            TEMPUS_VIEW_WALLET -> buildConfiguration.environmentConfiguration.tempusViewWalletUrl
            TEMPUS_SELECT_PAYMENT -> buildConfiguration.environmentConfiguration.tempusSelectPaymentUrl
            else -> buildConfiguration.environmentConfiguration.paymentMethodUrl
        }.exhaustive
    }

    /**
     * Matches either the environment's keep-alive URL or the fixed KEEP_ALIVE_URL path anywhere
     * inside url, case-sensitively. Null or blank urls return false.
     */
    fun isKeepAliveUrl(url: String?): Boolean {
        return url != null && url.isNotKpBlank() &&
                (url.contains(
                    buildConfiguration.environmentConfiguration
                        .sessionKeepAliveUrl, ignoreCase = false
                ) || url.contains(KEEP_ALIVE_URL, ignoreCase = false))
    }

    fun recordAnalyticClickEvent(eventName: String?) {
        analyticsManager.recordClickEvent(eventName)
    }

    fun recordScreenView(
        screenName: String?,
        subSection: String?
    ) {
        // The arguments go to the analytics call in reverse order, subsection first.
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(subSection, screenName)
    }

    fun onCloseButtonClick() {
        recordAnalyticClickEvent("pnp:payment methods:close payment methods")
    }

    companion object {
        const val TEMPUS_VIEW_WALLET = "tempus_view_payment_wallet"
        const val TEMPUS_SELECT_PAYMENT = "tempus_select_payment_wallet"
        const val KEEP_ALIVE_URL = "images/selected_portlet.gif"
    }
}
