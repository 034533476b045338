/*
 * Holds the list of reason item states that the bottom sheet shows.
 */
package org.kp.m.messages.composekanamessage.viewmodel.itemstates

data class KanaReasonBottomSheetViewState(val subjectItemList: List<KanaReasonItemState>)
