/*
 * Events about the sender list: Empty as a value that carries nothing, or a chosen sender.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class EpicSenderEvent : ViewModelMarker {
    object Empty : EpicSenderEvent()

    /**
     * relationShipId is nullable, so a selection may carry no id.
     */
    data class OnItemSelectedEvent(val selectedIndex: Int,
                                   val fromText: String,
                                   val relationShipId: String?) : EpicSenderEvent()
}
