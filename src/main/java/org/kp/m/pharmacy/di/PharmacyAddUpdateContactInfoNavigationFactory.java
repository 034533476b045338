/*
 * Supplies the NavigationLauncher that
 * PharmacyNavigationModule.INSTANCE.providesPharmacyAddUpdateContactInfoActivity returns. No
 * dependency is needed, so no providers are stored. A single factory object, held in an abstract
 * holder that cannot be instantiated, is returned by every create() call.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PharmacyAddUpdateContactInfoNavigationFactory implements Factory {

    public static abstract class PharmacyAddUpdateContactInfoNavigationHolder {
        public static final PharmacyAddUpdateContactInfoNavigationFactory INSTANCE = new PharmacyAddUpdateContactInfoNavigationFactory();

        public static PharmacyAddUpdateContactInfoNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static PharmacyAddUpdateContactInfoNavigationFactory create() {
        return PharmacyAddUpdateContactInfoNavigationHolder.instance();
    }

    public static NavigationLauncher providesPharmacyAddUpdateContactInfoActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesPharmacyAddUpdateContactInfoActivity());
    }

    /**
     * Goes through the static method, so a null launcher fails with a NullPointerException.
     */
    @Override
    public NavigationLauncher get() {
        return providesPharmacyAddUpdateContactInfoActivity();
    }
}
