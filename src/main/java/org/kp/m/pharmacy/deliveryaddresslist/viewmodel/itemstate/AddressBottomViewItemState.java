/*
 * Immutable list item state for the bottom view of the address list; the constructor always sets
 * the section type to BOTTOM_VIEW, so only the display flag varies between instances.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate;

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType;
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider;

public final class AddressBottomViewItemState implements AddressSectionTypeProvider {
    public final boolean shouldDisplay;
    public final AddressSectionType sectionType;

    public AddressBottomViewItemState(boolean shouldDisplay) {
        this.shouldDisplay = shouldDisplay;
        this.sectionType = AddressSectionType.BOTTOM_VIEW;
    }

    /**
     * Equality compares only shouldDisplay; sectionType is fixed by the constructor, so two
     * instances with the same flag are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressBottomViewItemState)) {
            return false;
        }
        AddressBottomViewItemState other = (AddressBottomViewItemState) o;
        return shouldDisplay == other.shouldDisplay;
    }

    @Override
    public AddressSectionType getDeliveryAddressSectionType() {
        return sectionType;
    }

    public final boolean getShouldDisplay() {
        return this.shouldDisplay;
    }

    @Override
    public int hashCode() {
        return shouldDisplay ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AddressBottomViewItemState(shouldDisplay=" + shouldDisplay + ")";
    }
}
