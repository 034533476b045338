/*
 * Wraps SettingsNavigationModule.provideMfaActivity as a Dagger Factory, using one shared instance
 * that holds no state.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MfaActivityFactory implements Factory<NavigationLauncher> {

    public static MfaActivityFactory create() {
        // The same instance is returned on every call.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideMfaActivity() {
        // A null launcher from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideMfaActivity());
    }

    @Override
    public NavigationLauncher get() {
        return provideMfaActivity();
    }

    private static abstract class InstanceHolder {

        static final MfaActivityFactory INSTANCE = new MfaActivityFactory();

    }
}
