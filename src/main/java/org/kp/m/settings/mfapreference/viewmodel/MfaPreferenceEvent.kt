/*
 * One-shot events the MFA preference view model posts: an update success, a no-internet notice, or
 * a failure dialog that carries its own texts.
 */
package org.kp.m.settings.mfapreference.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MfaPreferenceEvent : ViewModelMarker {
    object ShowUpdateSuccess : MfaPreferenceEvent()
    data class ShowApiFailedDialog(
        val title: String,
        val description: String,
        val okButton: String
    ) : MfaPreferenceEvent()

    object ShowNoInternet : MfaPreferenceEvent()
}
