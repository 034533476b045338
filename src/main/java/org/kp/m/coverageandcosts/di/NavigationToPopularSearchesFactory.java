/*
 * Provides the NavigationLauncher that
 * NavigationDestinationsModule.INSTANCE.providesNavigationToPopularSearches() returns. The factory
 * has no fields, so one shared instance is enough.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToPopularSearchesFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Set once during SingletonHolder initialization; every create() call returns it.
         */
        public static final NavigationToPopularSearchesFactory INSTANCE = new NavigationToPopularSearchesFactory();

        public static NavigationToPopularSearchesFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToPopularSearchesFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToPopularSearches() {
        // The module's result passes through a null check that throws NullPointerException on
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToPopularSearches());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToPopularSearches();
    }
}
