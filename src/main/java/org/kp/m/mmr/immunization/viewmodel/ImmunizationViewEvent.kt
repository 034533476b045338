package org.kp.m.mmr.immunization.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * One-time events the immunization screen reacts to: connectivity and generic failures, a disabled
 * encyclopedia, and opening a learn-more page at a url.
 */
sealed class ImmunizationViewEvent : ViewModelMarker {
    object NoInternetEvent : ImmunizationViewEvent()
    object GenericErrorEvent : ImmunizationViewEvent()
    object EncyclopediaDisabledEvent : ImmunizationViewEvent()
    data class LaunchLearnMoreScreen(val url: String) : ImmunizationViewEvent()
}
