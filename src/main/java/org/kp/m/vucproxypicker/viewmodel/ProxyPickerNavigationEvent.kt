/*
 * These are navigation requests that the proxy picker view model emits for the screen to act on.
 * The screen is sent to a web view, a COVID vaccination record page, or the disclaimer. The first
 * two carry a title, a relationship id and a URL, and only the web view case carries the
 * care-option flag.
 */
package org.kp.m.vucproxypicker.viewmodel

sealed class ProxyPickerNavigationEvent {
    data class WebViewNavigation(
        val screenTitle: String,
        val relId: String,
        val webViewUrl: String,
        val isFromViewCareOption: Boolean = false
    ) : ProxyPickerNavigationEvent() {
        override fun toString() =
            "VirtualUrgentCareWebView(screenTitle=$screenTitle, " +
                "relId=$relId, webViewUrl=$webViewUrl, " +
                "isFromViewCareOption=$isFromViewCareOption)"
    }

    data class CovidRecordNavigation(
        val screenTitle: String,
        val relId: String,
        val webViewUrl: String
    ) : ProxyPickerNavigationEvent() {
        override fun toString(): String {
            return "CovidVaccinationRecord(screenTitle=$screenTitle, relId=$relId, webViewUrl=$webViewUrl)"
        }
    }

    object DisclaimerNavigation : ProxyPickerNavigationEvent()
}
