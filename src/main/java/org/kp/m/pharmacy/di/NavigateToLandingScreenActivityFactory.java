/*
 * Hands out a NavigationLauncher for the landing screen activity by asking
 * PharmacyNavigationModule.INSTANCE on each get call. A null result is rejected. Being fieldless,
 * the factory is shared: create always returns the single InstanceHolder instance.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToLandingScreenActivityFactory implements Factory<NavigationLauncher> {

    public static NavigateToLandingScreenActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * The module is consulted on every call, since this factory keeps no launcher. A null return
     * throws a NullPointerException through checkNotNullFromProvides.
     */
    public static NavigationLauncher providesNavigateToLandingScreenActivity() {
        return Preconditions.checkNotNullFromProvides(
                PharmacyNavigationModule.INSTANCE.providesNavigateToLandingScreenActivity());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToLandingScreenActivity();
    }

    public abstract static class InstanceHolder {
        public static final NavigateToLandingScreenActivityFactory INSTANCE = new NavigateToLandingScreenActivityFactory();

        public static NavigateToLandingScreenActivityFactory getInstance() {
            return INSTANCE;
        }
    }
}
