/*
 * Provides the NavigationLauncher returned by
 * PharmacyNavigationModule.INSTANCE.providesOrderByRxNumberActivity, calling the module's single
 * object rather than a Companion. It needs no inputs, so the factory is one instance kept in an
 * abstract holder class and returned by create().
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class OrderByRxNumberNavigationFactory implements Factory {

    public static abstract class OrderByRxNumberNavigationHolder {
        public static final OrderByRxNumberNavigationFactory INSTANCE = new OrderByRxNumberNavigationFactory();

        public static OrderByRxNumberNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static OrderByRxNumberNavigationFactory create() {
        return OrderByRxNumberNavigationHolder.instance();
    }

    public static NavigationLauncher providesOrderByRxNumberActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesOrderByRxNumberActivity());
    }

    /**
     * Delegates to the static method, so a null launcher fails with a NullPointerException.
     */
    @Override
    public NavigationLauncher get() {
        return providesOrderByRxNumberActivity();
    }
}
