/*
 * Provides Dagger with the launcher from
 * SettingsNavigationModule.providesNavigateToPhoneMisMatchActivity, through one shared factory
 * that holds no state.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PhoneMismatchNavigateFactory implements Factory<NavigationLauncher> {

    public static PhoneMismatchNavigateFactory create() {
        // Hands back the same instance each time; the holder creates it on first access.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToPhoneMisMatchActivity() {
        // The module's launcher must be non-null, or a NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToPhoneMisMatchActivity());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPhoneMisMatchActivity();
    }

    private static abstract class InstanceHolder {

        static final PhoneMismatchNavigateFactory INSTANCE = new PhoneMismatchNavigateFactory();

    }
}
