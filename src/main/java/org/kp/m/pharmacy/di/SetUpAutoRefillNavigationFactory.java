/*
 * Supplies the launcher for the auto-refill setup screen as a Dagger Factory. get() calls the
 * static provide method, which reads PharmacyNavigationModule.INSTANCE and throws if the launcher
 * is null. The factory holds no state, so create() returns the single instance that Holder builds
 * once.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SetUpAutoRefillNavigationFactory implements Factory<NavigationLauncher> {
    public SetUpAutoRefillNavigationFactory() {
    }

    @Override
    public NavigationLauncher get() {
        return providesSetUpAutoRefillActivity();
    }

    public static SetUpAutoRefillNavigationFactory create() {
        return Holder.getInstance();
    }

    public static NavigationLauncher providesSetUpAutoRefillActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesSetUpAutoRefillActivity());
    }

    public static abstract class Holder {
        public static final SetUpAutoRefillNavigationFactory INSTANCE = new SetUpAutoRefillNavigationFactory();

        public static SetUpAutoRefillNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
