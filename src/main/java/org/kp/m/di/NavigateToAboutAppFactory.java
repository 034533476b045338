/*
 * Supplies the about screen's navigation launcher by asking the navigation providers singleton,
 * which returns the launcher object declared on the about activity.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToAboutAppFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToAboutApp();
    }

    public static NavigateToAboutAppFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Goes through NavigationProviders.INSTANCE rather than the app module, and the result still
     * passes Dagger's null check.
     */
    public static NavigationLauncher providesNavigateToAboutApp() {
        return (NavigationLauncher) Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToAboutApp());
    }

    public abstract static class InstanceHolder {
        public static final NavigateToAboutAppFactory INSTANCE = new NavigateToAboutAppFactory();

        public static NavigateToAboutAppFactory getInstance() {
            return INSTANCE;
        }
    }
}
