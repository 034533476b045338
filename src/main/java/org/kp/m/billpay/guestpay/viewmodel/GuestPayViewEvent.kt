/*
 * A closed set of one-shot navigation and focus events. RegionSelectorActivity acts only on
 * LaunchWebView and RequestFocus.
 */
package org.kp.m.billpay.guestpay.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class GuestPayViewEvent : ViewModelMarker {
    data class LaunchWebView(val region: String) : GuestPayViewEvent()
    data class LaunchInAppBrowser(
        val targetUrl: String
    ) : GuestPayViewEvent()
    object RequestFocus : GuestPayViewEvent()
    object Finish : GuestPayViewEvent()
    object Back : GuestPayViewEvent()
}
