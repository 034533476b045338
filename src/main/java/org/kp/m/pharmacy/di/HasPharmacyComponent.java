/*
 * Lets any implementing object hand out its PharmacyComponent through one getter.
 */
package org.kp.m.pharmacy.di;

public interface HasPharmacyComponent {
    PharmacyComponent getPharmacyComponent();
}
