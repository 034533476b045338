/*
 * Supplies the NavigationLauncher for the instant MRN success screen from the settings navigation
 * module. Having no dependencies, the factory is shared as one instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class InstantMrnSuccessScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesInstantMRNSuccessScreen();
    }

    public abstract static class InstanceHolder {
        public static final InstantMrnSuccessScreenFactory INSTANCE = new InstantMrnSuccessScreenFactory();

        public static InstantMrnSuccessScreenFactory instance() {
            return INSTANCE;
        }
    }

    /**
     * Always returns the same holder instance and never builds a new factory.
     */
    public static InstantMrnSuccessScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null from the module surfaces here as NullPointerException.
     */
    public static NavigationLauncher providesInstantMRNSuccessScreen() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesInstantMRNSuccessScreen());
    }
}
