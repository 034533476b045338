/*
 * Supplies the NavigationLauncher for the PEM blocker activity through
 * providesNavigateToPEMBlockerActivity, which asks NavigationProvidersModule's INSTANCE and throws
 * NullPointerException on null. The factory is stateless, so create() returns the single instance
 * from InstanceHolder instead of constructing one.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPemBlockerActivityFactory implements Factory<NavigationLauncher> {
    @Override public NavigationLauncher get() {
        return providesNavigateToPEMBlockerActivity();
    }

    public static NavigateToPemBlockerActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToPEMBlockerActivity() {
        return checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToPEMBlockerActivity());
    }

    public static abstract class InstanceHolder {
        public static final NavigateToPemBlockerActivityFactory instance = new NavigateToPemBlockerActivityFactory();

        public static NavigateToPemBlockerActivityFactory getInstance() {
            return instance;
        }
    }
}
