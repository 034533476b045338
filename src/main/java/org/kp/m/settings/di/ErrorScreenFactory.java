/*
 * Provides the error screen's NavigationLauncher through the settings navigation module. It uses
 * one shared factory instance because the factory holds no state of its own.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ErrorScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesErrorScreen();
    }

    /**
     * Holds that single instance, so create() and every caller get the same object.
     */
    public abstract static class InstanceHolder {
        public static final ErrorScreenFactory INSTANCE = new ErrorScreenFactory();

        public static ErrorScreenFactory instance() {
            return INSTANCE;
        }
    }

    public static ErrorScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Throws NullPointerException if the launcher is null.
     */
    public static NavigationLauncher providesErrorScreen() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesErrorScreen());
    }
}
