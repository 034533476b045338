package org.kp.m.dashboard.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A callback that hides the underlying bottom sheet whenever it becomes
 * [BottomSheetBehavior.STATE_COLLAPSED]. In any other state this will not do anything.
 */
class HiddenStateResetCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // A collapsed sheet is never left showing; every other state passes through untouched.
        if(newState == BottomSheetBehavior.STATE_COLLAPSED) { // If new state is collapsed state hide the sheet
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Unused
    }
}
