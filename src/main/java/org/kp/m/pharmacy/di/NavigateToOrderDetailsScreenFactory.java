/*
 * Supplies the NavigationLauncher for order details by delegating to the PharmacyNavigationModule
 * singleton. The factory holds no state, so create() always returns the one shared instance from
 * InstanceHolder.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToOrderDetailsScreenFactory implements dagger.internal.Factory {

    public abstract static class InstanceHolder {
        /**
         * The JVM's class initialization creates this once, when InstanceHolder is first used, so
         * no locking is needed here.
         */
        public static final NavigateToOrderDetailsScreenFactory INSTANCE = new NavigateToOrderDetailsScreenFactory();

        public static NavigateToOrderDetailsScreenFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToOrderDetailsScreen();
    }

    public static NavigateToOrderDetailsScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToOrderDetailsScreen() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToOrderDetailsScreen());
    }
}
