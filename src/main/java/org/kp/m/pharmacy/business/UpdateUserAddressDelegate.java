/*
 * Abstract base for adding, deleting and updating a saved address, with a shared lookup of an
 * address in the PharmacyCartState list by its label. The lookup returns a field-by-field copy, so
 * callers can edit it without touching the list entry.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.UserAddressItem;

public abstract class UpdateUserAddressDelegate {
    public abstract void addAddress(Context context, UserAddressItem userAddressItem);

    public abstract void deleteAddress(Context context, UserAddressItem userAddressItem);

    public abstract void updateAddress(Context context, UserAddressItem userAddressItem);

    /**
     * Labels match ignoring case, and the first match wins. No match returns null.
     */
    public UserAddressItem getCurrentUserAddress(String label) {
        for (UserAddressItem userAddressItem : PharmacyCartState.getInstance().getUserAddressesList()) {
            if (userAddressItem.getLabel().equalsIgnoreCase(label)) {
                return copyAddress(userAddressItem);
            }
        }
        return null;
    }

    /**
     * Copies eleven fields. Any field of UserAddressItem not set here keeps the value a new
     * instance starts with.
     */
    public final UserAddressItem copyAddress(UserAddressItem userAddressItem) {
        UserAddressItem copy = new UserAddressItem();
        copy.setAddressType(userAddressItem.getAddressType());
        copy.setCity(userAddressItem.getCity());
        copy.setFirstName(userAddressItem.getFirstName());
        copy.setIsPreferredIn(userAddressItem.isPreferredIn());
        copy.setLabel(userAddressItem.getLabel());
        copy.setLastName(userAddressItem.getLastName());
        copy.setSourceSystem(userAddressItem.getSourceSystem());
        copy.setState(userAddressItem.getState());
        copy.setStreetAddress(userAddressItem.getStreetAddress());
        copy.setZipCode(userAddressItem.getZipCode());
        copy.setCancelCounter(userAddressItem.getCancelCounter());
        return copy;
    }
}
