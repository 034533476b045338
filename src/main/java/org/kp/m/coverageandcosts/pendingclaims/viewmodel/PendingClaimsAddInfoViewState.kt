/*
 * Holds one snapshot of the screen for adding information to a pending claim RFI.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.core.view.itemstate.ViewTypeItem
import java.io.File

/**
 * Only the lists have defaults; copy() shares their mutable instances, so a change to a list shows
 * in every copy.
 */
data class PendingClaimsAddInfoViewState(
    val rfiClaim: RfiClaim?,
    val documentList: MutableList<ViewTypeItem> = mutableListOf(),
    val fileNameList: ArrayList<String> = arrayListOf(),
    val defaultFileNameList: ArrayList<String> = arrayListOf(),
    val rfiNoteText: String?,
    val isRfiSubmitSuccess: Boolean?,
    val isBestPracticesOpened: Boolean?,
    val selectedDocumentItemState: DocumentItemState?,
    val selectedFile: File?
)
