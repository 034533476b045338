/*
 * One-shot events the image edit screen sends to its view; only the rename event carries data, the
 * new file name.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PendingClaimEvent : ViewModelMarker {
    data class RenameImageFile(val newFileName: String) : PendingClaimEvent()
    object CancelImageViewEvent : PendingClaimEvent()
    object DocumentDeleteOptionEvent : PendingClaimEvent()
    object HideKeyboardEvent : PendingClaimEvent()
}
