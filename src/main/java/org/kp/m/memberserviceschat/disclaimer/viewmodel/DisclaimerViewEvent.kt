/*
 * A single event type that asks the screen to open a web URL.
 */
package org.kp.m.memberserviceschat.disclaimer.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DisclaimerViewEvent: ViewModelMarker {
    data class RedirectToWebView(val webURL: String) : DisclaimerViewEvent()
}
