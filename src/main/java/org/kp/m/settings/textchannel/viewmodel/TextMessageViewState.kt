/*
 * State for the text message screen: a loading flag, preference section rows defaulting to an
 * empty list, and an optional item state.
 */
package org.kp.m.settings.textchannel.viewmodel

import org.kp.m.settings.textchannel.viewmodel.itemstate.TextMessageItemState
import org.kp.m.settings.view.HasPreferencesSectionType

data class TextMessageViewState(
    val isLoading: Boolean,
    val preferences: List<HasPreferencesSectionType>? = listOf(),
    val contentItemState: TextMessageItemState? = null
)
