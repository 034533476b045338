package org.kp.m.linkaccount.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Complete set of Link account related UI states
 *
 **/
data class LinkedAccountViewState(
    val showBlockingProgress: Boolean = false,
    val sections: List<ViewTypeItem> = emptyList(),
    val linkedSections: List<ViewTypeItem> = emptyList()
)
