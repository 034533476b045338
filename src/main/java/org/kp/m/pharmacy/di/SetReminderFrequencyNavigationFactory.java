/*
 * Supplies the navigation launcher for the set-reminder-frequency screen from the pharmacy
 * navigation module's singleton instance, rejecting a null result; the factory has no state and is
 * shared through its holder class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SetReminderFrequencyNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToSetReminderFrequencyScreen();
    }

    /**
     * Always returns the same holder instance rather than a new factory.
     */
    public static SetReminderFrequencyNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToSetReminderFrequencyScreen() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToSetReminderFrequencyScreen());
    }

    public abstract static class InstanceHolder {
        public static final SetReminderFrequencyNavigationFactory INSTANCE = new SetReminderFrequencyNavigationFactory();
    }
}
