/*
 * Supplies the edit-activity NavigationLauncher from SettingsNavigationModule.INSTANCE. With no
 * dependencies, create reuses one factory, and get calls the module each time, rejecting null with
 * a NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToEditActivityFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToEditActivity();
    }

    public static NavigateToEditActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToEditActivity() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToEditActivity());
    }

    /**
     * Holds the one factory; the JVM initialises it on first use, safely across threads.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToEditActivityFactory INSTANCE = new NavigateToEditActivityFactory();

        public static NavigateToEditActivityFactory getInstance() {
            return INSTANCE;
        }
    }
}
