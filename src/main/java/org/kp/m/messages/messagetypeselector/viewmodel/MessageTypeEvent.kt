/*
 * One-shot events the selector view model emits after a tap; both carry the tapped message type
 * and a request code.
 */
package org.kp.m.messages.messagetypeselector.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MessageTypeEvent : ViewModelMarker {
    data class OnDoctorsOfficeOrOnMemberServicesClicked(val messageType: String, val requestCode: Int) : MessageTypeEvent()
    data class OnAdviceNurseOrOnMangeMyCareClicked(val messageType: String, val requestCode: Int) : MessageTypeEvent()
}
