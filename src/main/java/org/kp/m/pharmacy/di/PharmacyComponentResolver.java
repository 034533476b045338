/*
 * Gets the PharmacyComponent from a host FragmentActivity, which must implement
 * HasPharmacyComponent.
 */
package org.kp.m.pharmacy.di;

import androidx.fragment.app.FragmentActivity;

public abstract class PharmacyComponentResolver {
    public static final PharmacyComponent providePharmacyComponent(FragmentActivity fragmentActivity) {
        if (fragmentActivity instanceof HasPharmacyComponent) {
            return ((HasPharmacyComponent) fragmentActivity).getPharmacyComponent();
        }
        // A null activity also ends here, because instanceof is false for null.
        throw new IllegalStateException("The fragmentActivity you have passed does not implement PharmacyComponentProvider");
    }
}
