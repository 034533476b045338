/*
 * Defines the one-off events the phone number mismatch view model raises for its screen. Two
 * events carry data: a phone number list with a group id, and consent prompt string pairs with a
 * list of mismatched contacts. The other three are singletons with no data.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel

import android.os.Parcelable
import kotlin.Pair
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PhoneNumberMismatchEvent : ViewModelMarker {
    data class AddPhoneNumberButtonClickedEvent(
        val phoneNumberList: List<Parcelable>,
        val groupId: String
    ) :
        PhoneNumberMismatchEvent()

    data class LaunchGlobalConsentPromptEvent(
        val globalConsentPrompts: List<Pair<String, String>>,
        val contactMismatch: List<String>
    ) :
        PhoneNumberMismatchEvent()

    object DismissEvent : PhoneNumberMismatchEvent()
    object RetryEvent : PhoneNumberMismatchEvent()
    object CloseEvent : PhoneNumberMismatchEvent()
}
