/*
 * One-shot events that the landing view model emits for navigation, for the benefits sheet, and
 * for offline or generic failures.
 */
package org.kp.m.rxtransfer.landingscreen.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class LandingViewEvent : ViewModelMarker {
    object NavigateBackEvent : LandingViewEvent()
    object NavigateToNextEvent : LandingViewEvent()
    object ShowBenefitsSheetEvent : LandingViewEvent()
    object NoInternetEvent : LandingViewEvent()
    object GenericErrorEvent : LandingViewEvent()
}
