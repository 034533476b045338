/*
 * Exposes the best-practices NavigationLauncher. get() asks NavigationDestinationsModule.INSTANCE
 * for it, and create() always returns the one factory that InstanceHolder holds.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToBestPracticesFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToBestPractices();
    }

    public static NavigationToBestPracticesFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null launcher from the module becomes a NullPointerException here.
     */
    public static NavigationLauncher providesNavigationToBestPractices() {
        return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToBestPractices());
    }

    /**
     * The JVM initialises this holder once, on its first access, which makes the shared instance
     * lazy and thread-safe.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToBestPracticesFactory INSTANCE = new NavigationToBestPracticesFactory();

        public static NavigationToBestPracticesFactory getInstance() {
            return INSTANCE;
        }
    }
}
