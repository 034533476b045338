package org.kp.m.settings.emailchannel.viewmodel

import org.kp.m.settings.emailchannel.viewmodel.itemstate.EmailPreferenceItemState
import org.kp.m.settings.view.HasPreferencesSectionType

/**

The `EmailPreferenceViewState` data class represents the state of the email preference view in the settings.
*/
data class EmailPreferenceViewState(
        val isLoading: Boolean,
        val preferences: List<HasPreferencesSectionType> = emptyList(),
        val emailPreferenceItemState: EmailPreferenceItemState? = null
)
