/*
 * Provides the NavigationLauncher for launching the reset Firebase service, taken from the
 * settings navigation module. The factory is stateless and shared.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchResetFirebaseServiceFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesLaunchResetFirebaseService();
    }

    public abstract static class InstanceHolder {
        public static final LaunchResetFirebaseServiceFactory INSTANCE = new LaunchResetFirebaseServiceFactory();

        public static LaunchResetFirebaseServiceFactory instance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the holder's single instance, so every caller gets the identical factory object.
     */
    public static LaunchResetFirebaseServiceFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Throws NullPointerException if the module yields null.
     */
    public static NavigationLauncher providesLaunchResetFirebaseService() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesLaunchResetFirebaseService());
    }
}
