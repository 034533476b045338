/*
 * One-shot events the compose view model wraps in SingleEvent for the screen: continue, opening
 * the recipient or sender picker with the current selection, and showing the out-of-office dialog.
 */
package org.kp.m.messages.composeepicmessage.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ComposeEpicAction : ViewModelMarker {
    object ContinueClicked : ComposeEpicAction()
    data class OnReceiverDropdownClicked(val currentSelectedToIndex: Int,val relationshipId: String) : ComposeEpicAction()
    data class OnSenderDropdownClicked(val currentSelectedFromIndex: Int) : ComposeEpicAction()
    /**
     * The end date is nullable because the view model's date reformatting yields null when a
     * formatter is missing or parsing returns null.
     */
    data class ShowDoctorOutOfOffice(
        val outOfContactEndDate: String?,
        val defaultMessage: TextResource,
        val defaultTitle: TextResource
    ) : ComposeEpicAction()
}
