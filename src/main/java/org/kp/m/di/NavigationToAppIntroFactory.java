/*
 * Supplies Dagger with the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigationToAppIntroActivity and needs no dependencies.
 * create returns the single instance stored in AppIntroHolder. get calls the static method, whose
 * null check turns a null launcher into a NullPointerException.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToAppIntroFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToAppIntroActivity();
    }

    public static NavigationToAppIntroFactory create() {
        return AppIntroHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToAppIntroActivity() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToAppIntroActivity());
    }

    public abstract static class AppIntroHolder {
        public static final NavigationToAppIntroFactory INSTANCE = new NavigationToAppIntroFactory();

        public static NavigationToAppIntroFactory getInstance() {
            return INSTANCE;
        }
    }
}
