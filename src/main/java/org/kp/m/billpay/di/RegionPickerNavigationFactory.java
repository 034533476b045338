/*
 * Supplies the NavigationLauncher for the region picker screen from
 * BillPayNavigationModule.INSTANCE. The factory holds no fields, so create() always returns the
 * single instance kept in InstanceHolder.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.navigation.di.NavigationLauncher;

public final class RegionPickerNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToRegionPickerScreen();
    }

    public static RegionPickerNavigationFactory create() {
        return InstanceHolder.instance();
    }

    public static NavigationLauncher providesNavigationToRegionPickerScreen() {
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToRegionPickerScreen());
    }

    /* Holds the shared stateless factory instance. */
    public static abstract class InstanceHolder {
        /**
         * The JVM creates this once, when InstanceHolder is first initialised by a call to
         * instance(). Every create() then returns this same object.
         */
        public static final RegionPickerNavigationFactory INSTANCE = new RegionPickerNavigationFactory();

        public static RegionPickerNavigationFactory instance() {
            return INSTANCE;
        }
    }
}
