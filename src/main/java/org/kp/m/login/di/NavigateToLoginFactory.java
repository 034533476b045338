/*
 * With no dependencies and no state, every create() call returns the one shared instance from
 * InstanceHolder. get() and the static providesNavigateToLogin both ask
 * NavigationProvidersModule's INSTANCE for the launcher and throw NullPointerException if it is
 * null. Nothing is cached between calls.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Factory providing the {@link NavigationLauncher} for the login flow.
 */
public final class NavigateToLoginFactory implements Factory<NavigationLauncher> {
    @Override public NavigationLauncher get() {
        return providesNavigateToLogin();
    }

    public static NavigateToLoginFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToLogin() {
        return checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToLogin());
    }

    public static abstract class InstanceHolder {
        public static final NavigateToLoginFactory instance = new NavigateToLoginFactory();

        public static NavigateToLoginFactory getInstance() {
            return instance;
        }
    }
}
