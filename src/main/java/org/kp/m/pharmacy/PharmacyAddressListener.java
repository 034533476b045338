/*
 * Callbacks for adding, updating or counting cancellations of a user's address.
 */
package org.kp.m.pharmacy;

public interface PharmacyAddressListener {
    void addOrUpdateAddress();

    void setCurrentUserAddress(String streetAddress, String city, String zipCode, String state);

    void updateCancelCount();
}
