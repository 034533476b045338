/*
 * Exposes SettingsNavigationModule.provideKPAppSettingsScreen to Dagger as a Factory, backed by
 * one shared instance with no fields.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class KpAppSettingsScreenFactory implements Factory<NavigationLauncher> {

    public static KpAppSettingsScreenFactory create() {
        // Returns the lazily created shared instance rather than a new object.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideKPAppSettingsScreen() {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideKPAppSettingsScreen());
    }

    @Override
    public NavigationLauncher get() {
        return provideKPAppSettingsScreen();
    }

    private static abstract class InstanceHolder {

        static final KpAppSettingsScreenFactory INSTANCE = new KpAppSettingsScreenFactory();

    }
}
