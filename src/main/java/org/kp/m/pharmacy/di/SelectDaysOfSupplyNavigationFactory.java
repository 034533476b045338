/*
 * Supplies the NavigationLauncher from
 * PharmacyNavigationModule.INSTANCE.providesPharmacySelectDaysOfSupplyActivity. It needs no
 * inputs, so no providers are stored, and create() always returns the single instance held by the
 * nested holder class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SelectDaysOfSupplyNavigationFactory implements Factory {

    public static abstract class SelectDaysOfSupplyNavigationHolder {
        public static final SelectDaysOfSupplyNavigationFactory INSTANCE = new SelectDaysOfSupplyNavigationFactory();

        public static SelectDaysOfSupplyNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static SelectDaysOfSupplyNavigationFactory create() {
        return SelectDaysOfSupplyNavigationHolder.instance();
    }

    public static NavigationLauncher providesPharmacySelectDaysOfSupplyActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesPharmacySelectDaysOfSupplyActivity());
    }

    /**
     * Delegates to the static method, so a null launcher fails with a NullPointerException.
     */
    @Override
    public NavigationLauncher get() {
        return providesPharmacySelectDaysOfSupplyActivity();
    }
}
