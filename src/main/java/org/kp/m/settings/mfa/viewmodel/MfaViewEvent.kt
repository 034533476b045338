package org.kp.m.settings.mfa.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * Events sent from view models to the screen: three singletons without data, a Boolean flag, and
 * dialog text. Because the class is sealed, a when over these events can be exhaustive.
 */
sealed class MfaViewEvent : ViewModelMarker {
    object Close : MfaViewEvent()
    object Refresh : MfaViewEvent()
    object Dismissed : MfaViewEvent()
    data class MfaTurnedOn(val optionSelected: Boolean) : MfaViewEvent()
    data class ShowDisableMfaAlertDialog(
        val title: String,
        val message: String,
        val okButton: String,
        val cancelButton: String
    ) : MfaViewEvent()

    data class ShowApiError(val title: String, val message: String, val okButton: String) : MfaViewEvent()
}
