/*
 * Supplies the splash NavigationLauncher from NavigationProviders.INSTANCE.providesSplashActivity
 * and rejects a null launcher with NullPointerException.
 */
package org.kp.m.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SplashActivityFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        /**
         * A single instance shared by all create() callers, which works because the factory holds
         * no state.
         */
        public static final SplashActivityFactory INSTANCE = new SplashActivityFactory();

        public static SplashActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SplashActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesSplashActivity() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesSplashActivity());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        // Delegates straight to the static method; there are no providers to resolve.
        return providesSplashActivity();
    }
}
