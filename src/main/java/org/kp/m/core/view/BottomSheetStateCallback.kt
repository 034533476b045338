package org.kp.m.core.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Turns a collapse into a hide, so the sheet never rests at peek height. It goes from expanded
 * straight to hidden.
 */
class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Hides the bottom sheet when it collapses.
     *  @param bottomSheetView         The bottomsheet view whose state changed
     *  @param newState  New state of the bottom sheet
     */
    override fun onStateChanged(
        bottomSheetView: View,
        @BottomSheetBehavior.State newState: Int,
    ) {
        // Every other state, including dragging and settling, is left unchanged.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * @param bottomSheetView The bottom sheet view that is changing its slide offset.
     * @param slideOffset The new offset of this bottom sheet within [-1,1] range. Offset
     * increases as this bottom sheet is moving upward. From 0 to 1 the sheet
     * is between collapsed and expanded states and from -1 to 0 it is
     * between hidden and collapsed states.
     */
    override fun onSlide(
        bottomSheetView: View,
        slideOffset: Float,
    ) {
    }
}
