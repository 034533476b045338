package org.kp.m.pharmacy;

public interface PharmacyAddressListener {
    void addOrUpdateAddress();

    /**
     * Four positional strings; swapping arguments still compiles, so callers must keep the order.
     */
    void setCurrentUserAddress(String str, String str2, String str3, String str4);

    void updateCancelCount();
}
