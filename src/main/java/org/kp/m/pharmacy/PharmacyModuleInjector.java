/*
 * Static setters that assign each of PharmacyModule's four injectable fields directly. Each setter
 * does no null check, so passing null leaves that field null. The later clear calls in
 * PharmacyModule would then throw when they dereference it.
 */
package org.kp.m.pharmacy;

import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.repository.local.Cleanable;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource;

public abstract class PharmacyModuleInjector {
    public static void injectMAutoRefillDatabaseCleaner(PharmacyModule pharmacyModule, Cleanable cleanable) {
        pharmacyModule.autoRefillDatabaseCleaner = cleanable;
    }

    public static void injectMHealthPaymentAccountLocalRepository(PharmacyModule pharmacyModule, ReviewOrderLocalDataSource reviewOrderLocalDataSource) {
        pharmacyModule.healthPaymentAccountLocalRepository = reviewOrderLocalDataSource;
    }

    public static void injectMPharmacyLocalRepository(PharmacyModule pharmacyModule, PharmacyCache pharmacyCache) {
        pharmacyModule.pharmacyLocalRepository = pharmacyCache;
    }

    public static void injectMShoppingCart(PharmacyModule pharmacyModule, ShoppingCartState shoppingCartState) {
        pharmacyModule.shoppingCart = shoppingCartState;
    }
}
