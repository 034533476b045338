/*
 * Defines the single one-shot event a draft-expiry bottom sheet emits: closing.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DraftExpiryEvent : ViewModelMarker {
    object DraftExpiryCloseEvent : DraftExpiryEvent()
}
