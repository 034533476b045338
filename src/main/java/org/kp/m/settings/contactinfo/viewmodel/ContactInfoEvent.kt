/*
 * Defines the events the contact info view model emits for the screen to handle. Taps and retry
 * are plain objects. Moving a row up, the two failure kinds and navigation to the phone update
 * screen carry data as data classes.
 */
package org.kp.m.settings.contactinfo.viewmodel

import org.kp.m.settings.contactinfo.view.NumberAction
import org.kp.m.settings.contactinfo.view.PhoneState

sealed class ContactInfoEvent {
    object OnCancelClicked : ContactInfoEvent()
    object OnAddPhoneClicked : ContactInfoEvent()
    object OnRetry : ContactInfoEvent()
    data class OnMoveUp(val position: Int) : ContactInfoEvent()
    object OnDoneClicked : ContactInfoEvent()
    /**
     * Both failure events carry isReorderCompleted, so a receiver can tell failures tied to a
     * completed reorder apart from others.
     */
    data class InternetFailure(val isReorderCompleted: Boolean) : ContactInfoEvent()
    data class ServerError(val isReorderCompleted: Boolean) : ContactInfoEvent()
    /* This action is called to navigate to Update Phone Screen */
    data class NavigateToUpdatePhone(
        val action: NumberAction,
        val guiId: String,
        val listOfPhones: List<PhoneState>
    ) : ContactInfoEvent()
}
