/*
 * Single-member sealed event that ReviewAndBookBasicViewModel emits to close its bottom sheet.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BottomSheetEvent : ViewModelMarker {
    object DismissBottomSheetEvent : BottomSheetEvent()
}
