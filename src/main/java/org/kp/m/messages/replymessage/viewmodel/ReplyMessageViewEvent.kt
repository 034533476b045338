/*
 * Events a reply-message view model can emit: one object per message category, a catch-all other
 * type, and one event that carries a code of conduct.
 */
package org.kp.m.messages.replymessage.viewmodel

import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ReplyMessageViewEvent : ViewModelMarker {
    object GeneralMessageType: ReplyMessageViewEvent()
    object BillingMessageType: ReplyMessageViewEvent()
    object AppointmentMessageType: ReplyMessageViewEvent()
    object PrescriptionMessageType: ReplyMessageViewEvent()
    object FeedbackMessageType: ReplyMessageViewEvent()
    object SupportMessageType: ReplyMessageViewEvent()
    /**
     * The only event holding data; as a data class, two instances are equal when their codes of
     * conduct are equal.
     */
    data class MessageType(val codeOfConduct: CodeOfConduct): ReplyMessageViewEvent()
    object OtherMessageType: ReplyMessageViewEvent()
}
