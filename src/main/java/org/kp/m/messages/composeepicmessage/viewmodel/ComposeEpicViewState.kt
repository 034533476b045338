/*
 * Immutable snapshot of the compose screen, which the view model replaces or copies on each
 * change. It holds the sender and recipient text with their picker indices, the button state and
 * tint resource, out-of-office details, the delegate checkbox items and the sender's relationship
 * id.
 */
package org.kp.m.messages.composeepicmessage.viewmodel

import androidx.annotation.ColorRes
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipient
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.ConfidentialCheckboxSelectionItemState

data class ComposeEpicViewState(
    val from: String,
    val to: String,
    val buttonState: Boolean = false,
    @ColorRes val backgroundTint: Int = 0,
    val isLoading: Boolean = false,
    val isDoctorOutOfOffice: Boolean = false,
    val outOfOfficeDate: String?,
    val messageRecipient: List<MessageRecipient>?,
    val selectedFromIndex: Int?,
    val isConfidentialVisible: Boolean,
    val mDelegate: List<ConfidentialCheckboxSelectionItemState>,
    val selectedToIndex: Int?,
    val relationshipId: String?
)
