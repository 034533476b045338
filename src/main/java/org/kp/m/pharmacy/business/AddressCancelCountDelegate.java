/*
 * Stores a new cancel counter on a saved address in the shared PharmacyCartState list, and acts
 * only for the Update action.
 */
package org.kp.m.pharmacy.business;

import java.util.Iterator;

import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.UserAddressItem;

public abstract class AddressCancelCountDelegate {
    public void updateCancelCount(String label, int cancelCount, String action) {
        // Any other action, compared without regard to case, leaves every address unchanged.
        if (!"Update".equalsIgnoreCase(action)) {
            return;
        }
        Iterator<UserAddressItem> iterator = PharmacyCartState.getInstance().getUserAddressesList().iterator();
        while (iterator.hasNext()) {
            UserAddressItem address = iterator.next();
            // Labels match without regard to case, and only the first match is updated. An unknown
            // label changes nothing.
            if (address.getLabel().equalsIgnoreCase(label)) {
                address.setCancelCounter(cancelCount);
                return;
            }
        }
    }
}
