/*
 * Immutable list item that tells the days-of-supply list whether to show its footer; its view type
 * is always FOOTER_VIEW, so equality rests on the flag alone.
 */
package org.kp.m.pharmacy.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplySectionType;

public final class SelectDaysOfSupplyFooterItemState implements ViewTypeItem {

    public final boolean shouldShowFooter;
    public final PharmacySelectDaysOfSupplySectionType viewType;

    public SelectDaysOfSupplyFooterItemState(final boolean shouldShowFooter) {
        this.shouldShowFooter = shouldShowFooter;
        // The view type never varies, so every instance maps to the footer row.
        viewType = PharmacySelectDaysOfSupplySectionType.FOOTER_VIEW;
    }

    @Override
    public PharmacySelectDaysOfSupplySectionType getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectDaysOfSupplyFooterItemState)) return false;
        SelectDaysOfSupplyFooterItemState that = (SelectDaysOfSupplyFooterItemState) o;
        return shouldShowFooter == that.shouldShowFooter;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only the flag: equal items get the same hash, 1 when
        // shown and 0 when hidden.
        return shouldShowFooter ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SelectDaysOfSupplyFooterItemState(shouldShowFooter=" + shouldShowFooter + ")";
    }
}
