/*
 * Provides the add-area-of-care NavigationLauncher from the settings navigation module through a
 * stateless, shared factory.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateAddAreaOfCareFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateAddAreaOfCare();
    }

    public abstract static class InstanceHolder {
        public static final NavigateAddAreaOfCareFactory INSTANCE = new NavigateAddAreaOfCareFactory();

        public static NavigateAddAreaOfCareFactory instance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the same instance on every call rather than allocating a new one.
     */
    public static NavigateAddAreaOfCareFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Delegates to the navigation module, and a null result throws NullPointerException.
     */
    public static NavigationLauncher providesNavigateAddAreaOfCare() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateAddAreaOfCare());
    }
}
