/*
 * Provides the area-of-care NavigationLauncher from the settings navigation module. create() hands
 * out one shared factory because the factory carries no state.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateAreaOfCareFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateAreaOfCare();
    }

    public abstract static class InstanceHolder {
        /**
         * This instance is initialised once, on first use of the holder class.
         */
        public static final NavigateAreaOfCareFactory INSTANCE = new NavigateAreaOfCareFactory();

        public static NavigateAreaOfCareFactory instance() {
            return INSTANCE;
        }
    }

    public static NavigateAreaOfCareFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Throws NullPointerException if the module gives null.
     */
    public static NavigationLauncher providesNavigateAreaOfCare() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateAreaOfCare());
    }
}
