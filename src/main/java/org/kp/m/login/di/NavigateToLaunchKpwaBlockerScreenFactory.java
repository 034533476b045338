/*
 * Supplies the NavigationLauncher for the Kpwa blocker screen from NavigationProvidersModule's
 * INSTANCE and null-checks it. The factory has no state, so create() returns the single instance
 * held by InstanceHolder rather than building a new one. That instance is created when
 * InstanceHolder is first initialized.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToLaunchKpwaBlockerScreenFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToLaunchKpwaBlockerScreen();
    }

    public static NavigateToLaunchKpwaBlockerScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToLaunchKpwaBlockerScreen() {
        return checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigationToLaunchKpwaBlockerScreen());
    }

    public static abstract class InstanceHolder {
        public static final NavigateToLaunchKpwaBlockerScreenFactory instance = new NavigateToLaunchKpwaBlockerScreenFactory();

        public static NavigateToLaunchKpwaBlockerScreenFactory getInstance() {
            return instance;
        }
    }
}
