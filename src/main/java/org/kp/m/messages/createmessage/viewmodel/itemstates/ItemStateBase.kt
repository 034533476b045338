/*
 * Two view events: an empty placeholder and a subject picked by its list index.
 */
package org.kp.m.messages.createmessage.viewmodel.itemstates

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ItemStateBase : ViewModelMarker {
    object EmptyEvent : ItemStateBase()
    data class OnSubjectSelectedEvent(val selectedIndex: Int) : ItemStateBase()
}
