/*
 * Immutable snapshot of the preference screen: a loading flag plus the section list, title and
 * optional content, which default to empty or null.
 */
package org.kp.m.settings.securemessagechannel.viewmodel

import org.kp.m.settings.repository.remote.responsemodel.ResponseModel
import org.kp.m.settings.view.HasPreferencesSectionType

data class PreferenceViewState(
        val isLoading: Boolean,
        val preferencesList: List<HasPreferencesSectionType> = emptyList(),
        val detailsScreenTitle: String = "",
        val secureMessagePreferenceAemContent: ResponseModel? = null
)
