/*
 * Describes one document row in the information-request list; every field except the view type may
 * be null.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.coverageandcosts.pendingclaims.view.RfiDocumentViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DocumentItemState(
    override val viewType: RfiDocumentViewType,
    val documentName: String?,
    val filePath: String?,
    val claimId: String?,
    val fileNameList: ArrayList<String>?
) : ViewTypeItem
