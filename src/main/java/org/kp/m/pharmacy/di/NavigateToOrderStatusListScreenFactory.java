/*
 * Hands out the NavigationLauncher for the order status list, taken from
 * PharmacyNavigationModule.INSTANCE and rejected if null. Having no fields, the factory is shared
 * through InstanceHolder.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToOrderStatusListScreenFactory implements dagger.internal.Factory {

    public abstract static class InstanceHolder {
        public static final NavigateToOrderStatusListScreenFactory INSTANCE = new NavigateToOrderStatusListScreenFactory();

        public static NavigateToOrderStatusListScreenFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToOrderStatusListScreen();
    }

    public static NavigateToOrderStatusListScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToOrderStatusListScreen() {
        // This is static, so it can be called without any factory. get() simply calls it, and each
        // call asks the module again.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToOrderStatusListScreen());
    }
}
