/*
 * Hands out a NavigationLauncher for the manage payment activity by delegating to
 * PharmacyNavigationModule.INSTANCE on each get call. A null result is rejected. It holds no
 * fields, so create returns the single instance held in InstanceHolder instead of building a new
 * one.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToManagePaymentActivityFactory implements Factory<NavigationLauncher> {

    public static NavigateToManagePaymentActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * No caching here: each call goes back to the navigation module. A null launcher throws a
     * NullPointerException rather than being returned.
     */
    public static NavigationLauncher providesNavigateToManagePaymentActivity() {
        return Preconditions.checkNotNullFromProvides(
                PharmacyNavigationModule.INSTANCE.providesNavigateToManagePaymentActivity());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToManagePaymentActivity();
    }

    public abstract static class InstanceHolder {
        public static final NavigateToManagePaymentActivityFactory INSTANCE = new NavigateToManagePaymentActivityFactory();

        public static NavigateToManagePaymentActivityFactory getInstance() {
            return INSTANCE;
        }
    }
}
