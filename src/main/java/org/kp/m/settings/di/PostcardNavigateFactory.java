/*
 * Supplies SettingsNavigationModule.providesNavigateToPostcard to Dagger as a Factory, backed by
 * one shared stateless instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PostcardNavigateFactory implements Factory<NavigationLauncher> {

    public static PostcardNavigateFactory create() {
        // Reuses the holder's instance instead of constructing a new one.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToPostcard() {
        // Throws a NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToPostcard());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPostcard();
    }

    private static abstract class InstanceHolder {

        static final PostcardNavigateFactory INSTANCE = new PostcardNavigateFactory();

    }
}
