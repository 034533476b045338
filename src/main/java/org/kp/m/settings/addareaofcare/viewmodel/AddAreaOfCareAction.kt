/*
 * Lists the one-shot events the add-area-of-care view model sends its screen: dismissal,
 * continuing with a chosen area, and opening the care-while-travelling page.
 */
package org.kp.m.settings.addareaofcare.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class AddAreaOfCareAction : ViewModelMarker {
    object Dismissed : AddAreaOfCareAction()
    data class ContinueButtonClicked(val selectedAreaOfCare: Int, val regionCode: String, val isKPWASelected: Boolean): AddAreaOfCareAction()
    data class OnCareAwayClicked(val urlToLoad: String, val title: TextResource, val isGenericUrl: Boolean) : AddAreaOfCareAction()
}
