/*
 * Gives Dagger the NavigationLauncher produced by
 * NavigationProviders.INSTANCE.providesNavigationToDashboardActivity, taking no inputs.
 * DashboardHolder keeps one final factory instance that every create call returns. get delegates
 * to the static method, which throws NullPointerException instead of returning a null launcher.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToDashboardFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToDashboardActivity();
    }

    public static NavigationToDashboardFactory create() {
        return DashboardHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToDashboardActivity() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToDashboardActivity());
    }

    public abstract static class DashboardHolder {
        public static final NavigationToDashboardFactory INSTANCE = new NavigationToDashboardFactory();

        public static NavigationToDashboardFactory getInstance() {
            return INSTANCE;
        }
    }
}
