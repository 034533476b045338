/*
 * Immutable adapter item for the pharmacy list footer. Its view type is always FOOTER_VIEW, so
 * only the shouldShowFooter flag tells two items apart.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListSectionType;

/**
 * Represents adapter render data.
 */
public final class LocatorFooterItemState implements ViewTypeItem {

    public final PharmacyLocatorListSectionType sectionType;
    public final boolean shouldShowFooter;

    public LocatorFooterItemState(boolean shouldShowFooter) {
        this.sectionType = PharmacyLocatorListSectionType.FOOTER_VIEW;
        this.shouldShowFooter = shouldShowFooter;
    }

    @Override
    public PharmacyLocatorListSectionType getViewType() {
        return sectionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Because the class is final, an instanceof check cannot let a subclass through here.
        if (!(o instanceof LocatorFooterItemState)) return false;

        final LocatorFooterItemState thisFooterItemState = this;
        final LocatorFooterItemState otherFooterItemState = (LocatorFooterItemState) o;

        // sectionType is left out because the constructor always sets it to FOOTER_VIEW, so two
        // items with the same flag compare equal.
        return thisFooterItemState.shouldShowFooter == otherFooterItemState.shouldShowFooter;
    }

    @Override
    public int hashCode() {
        // True maps to 1 and false to 0, which keeps equal items' hashes equal.
        return (shouldShowFooter ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LocatorFooterItemState(shouldShowFooter=" + shouldShowFooter + ")";
    }
}
