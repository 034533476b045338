/*
 * Hands Dagger the NavigationLauncher from
 * SettingsNavigationModule.provideDataSharingAuthActivity, through a single stateless factory
 * instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DataSharingAuthActivityFactory implements Factory<NavigationLauncher> {

    public static DataSharingAuthActivityFactory create() {
        // Every caller receives the same holder instance.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideDataSharingAuthActivity() {
        // The module result is null-checked, so a null launcher surfaces as a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideDataSharingAuthActivity());
    }

    @Override
    public NavigationLauncher get() {
        return provideDataSharingAuthActivity();
    }

    private static abstract class InstanceHolder {

        static final DataSharingAuthActivityFactory INSTANCE = new DataSharingAuthActivityFactory();

    }
}
