/*
 * Wraps the subject rows shown in the subject bottom sheet.
 */
package org.kp.m.messages.createmessage.viewmodel.itemstates

data class SubjectBottomSheetViewState(
    val subjectItemList: List<SubjectItemState>
)
