/*
 * Immutable view state for the feedback bottom sheet, holding one flag, showProgress. equals,
 * hashCode and toString all depend on that flag alone.
 */
package org.kp.m.wayfinding.viewmodel;

public final class WayfindingFeedbackBottomSheetViewState {
    public final boolean showProgress;

    public WayfindingFeedbackBottomSheetViewState(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WayfindingFeedbackBottomSheetViewState) {
            return this.showProgress == ((WayfindingFeedbackBottomSheetViewState) obj).showProgress;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false, so states that are equal by flag share a hash, as
        // equals requires.
        boolean showProgress = this.showProgress;
        if (showProgress) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "WayfindingFeedbackBottomSheetViewState(showProgress=" + this.showProgress + ")";
    }
}
