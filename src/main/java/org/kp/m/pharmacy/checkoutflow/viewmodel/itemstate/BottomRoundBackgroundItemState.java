/*
 * List item state for the bottom view of the checkout flow. It carries only a display flag, and
 * equality and hash depend on that flag alone.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType;

public final class BottomRoundBackgroundItemState implements ViewTypeItem {
    public final boolean shouldDisplay;
    public final PharmacyCheckoutFlowSectionType viewType;

    public BottomRoundBackgroundItemState(boolean shouldDisplay) {
        this.shouldDisplay = shouldDisplay;
        // Fixed in the constructor, so two items that differ only in shouldDisplay still report
        // the same BOTTOM_VIEW section type.
        this.viewType = PharmacyCheckoutFlowSectionType.BOTTOM_VIEW;
    }

    @Override
    public String toString() {
        return "BottomRoundBackgroundItemState(shouldDisplay=" + this.shouldDisplay + ")";
    }

    @Override
    public int hashCode() {
        // Returns 1 when shouldDisplay is true and 0 otherwise, matching equals, which compares
        // only that flag.
        boolean display = this.shouldDisplay;
        if (display) {
            return 1;
        }
        return display ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomRoundBackgroundItemState)) {
            return false;
        }
        return this.shouldDisplay == ((BottomRoundBackgroundItemState) other).shouldDisplay;
    }

    @Override
    public PharmacyCheckoutFlowSectionType getViewType() {
        return this.viewType;
    }
}
