/*
 * Snapshot of the care companion screen, holding two progress flags and the items to show; by
 * default neither flag is set and the list is empty.
 */
package org.kp.m.carecompanion.viewmodel

import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionItemState

data class CareCompanionViewState(
    val isCareCompanionLoginInProgress: Boolean = false,
    val isAEMContentLoadingInProgress: Boolean = false,
    val careCompanionBaseItemStateList: List<CareCompanionItemState> = listOf()
)
