package org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem

/** view state for the rx transfer bottom sheet */
data class RxTransferBottomSheetViewState(
    val screenTitle: String?,
    val screenTitleAda: String?,
    val closeButton: String?,
    val closeButtonAda: String?,
    val instructionType: String? = null,
    val sectionsList: List<ViewTypeItem> = emptyList()
)
