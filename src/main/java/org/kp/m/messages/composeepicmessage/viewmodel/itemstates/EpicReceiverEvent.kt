/*
 * Events about the receiver list: Empty as a value that carries nothing, or a chosen recipient
 * with its out-of-office details.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class EpicReceiverEvent : ViewModelMarker {
    /**
     * A singleton with no data, so every Empty compares equal.
     */
    object Empty : EpicReceiverEvent()

    data class OnItemSelectedEvent(val selectedIndex: Int,
                                   val recipientText: String,
                                   val displayOutOfOffice: Boolean,
                                   val outOfContactEndDate: String) : EpicReceiverEvent()
}
