/*
 * Supplies the launcher for the add or update address screen as a Dagger Factory. Both get() and
 * the static provide method read it from the shared PharmacyNavigationModule.INSTANCE and throw if
 * it is null. The factory keeps no state, so create() always returns the one cached instance held
 * in Holder.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class AddUpdateAddressNavigationFactory implements Factory<NavigationLauncher> {
    public AddUpdateAddressNavigationFactory() {
    }

    @Override
    public NavigationLauncher get() {
        return provideNavigateToPharmacyAddUpdateAddressActivity();
    }

    public static AddUpdateAddressNavigationFactory create() {
        return Holder.getInstance();
    }

    public static NavigationLauncher provideNavigateToPharmacyAddUpdateAddressActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.provideNavigateToPharmacyAddUpdateAddressActivity());
    }

    public static abstract class Holder {
        public static final AddUpdateAddressNavigationFactory INSTANCE = new AddUpdateAddressNavigationFactory();

        public static AddUpdateAddressNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
