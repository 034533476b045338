/*
 * Events the reason sheet sends to its view model: a reason picked by its list index, or the sheet
 * dismissed.
 */
package org.kp.m.messages.composekanamessage.viewmodel.itemstates

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class KanaReasonEvent : ViewModelMarker {

    data class OnReasonSelectedEvent(val selectedIndex: Int) : KanaReasonEvent()
    object OnDismissedEvent : KanaReasonEvent()
}
