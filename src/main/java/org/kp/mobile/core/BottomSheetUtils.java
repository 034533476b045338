/*
 * Helpers around a Material BottomSheetBehavior, reached through the single INSTANCE; each accepts
 * null, doing nothing or returning false.
 */
package org.kp.mobile.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetUtils {
    public static final BottomSheetUtils INSTANCE = new BottomSheetUtils();

    public final void collapse(BottomSheetBehavior<View> bottomSheetBehavior) {
        if (bottomSheetBehavior != null) {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED.
            bottomSheetBehavior.setState(4);
        }
    }

    public final boolean isExpanded(BottomSheetBehavior<View> bottomSheetBehavior) {
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so a sheet that is collapsed, dragging,
            // settling, hidden or half-expanded gives false.
            return bottomSheetBehavior.getState() == 3;
        }
        return false;
    }
}
