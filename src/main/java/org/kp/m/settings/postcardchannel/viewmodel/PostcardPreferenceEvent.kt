/*
 * One-shot outcomes the postcard view model sends to the screen: saved, generic failure, or no
 * internet.
 */
package org.kp.m.settings.postcardchannel.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PostcardPreferenceEvent : ViewModelMarker {
    object ShowUpdateSuccess : PostcardPreferenceEvent()
    object ShowGenericError : PostcardPreferenceEvent()
    object ShowNoInternetError : PostcardPreferenceEvent()
}
