/*
 * Provides the NavigationLauncher for the prescription activity from the PharmacyNavigationModule
 * singleton. There are no inputs, so every create() call yields the same factory, held by
 * InstanceHolder.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPharmacyPrescriptionActivityFactory implements dagger.internal.Factory {

    public abstract static class InstanceHolder {
        public static final NavigateToPharmacyPrescriptionActivityFactory INSTANCE = new NavigateToPharmacyPrescriptionActivityFactory();

        public static NavigateToPharmacyPrescriptionActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPharmacyPrescriptionActivity();
    }

    public static NavigateToPharmacyPrescriptionActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToPharmacyPrescriptionActivity() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands back null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToPharmacyPrescriptionActivity());
    }
}
