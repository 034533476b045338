/*
 * Supplies the launcher for the delivery address list screen as a Dagger Factory. Both get() and
 * the static provide method take it from the shared PharmacyNavigationModule.INSTANCE and throw if
 * it is null. The factory has no fields, so create() always hands back the one instance cached in
 * Holder.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DeliveryAddressListNavigationFactory implements Factory<NavigationLauncher> {
    public DeliveryAddressListNavigationFactory() {
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToDeliveryAddressListScreen();
    }

    public static DeliveryAddressListNavigationFactory create() {
        return Holder.getInstance();
    }

    public static NavigationLauncher providesNavigateToDeliveryAddressListScreen() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToDeliveryAddressListScreen());
    }

    public static abstract class Holder {
        public static final DeliveryAddressListNavigationFactory INSTANCE = new DeliveryAddressListNavigationFactory();

        public static DeliveryAddressListNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
