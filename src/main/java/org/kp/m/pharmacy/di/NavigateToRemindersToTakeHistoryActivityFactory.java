/*
 * Supplies the navigation launcher for the reminders-to-take history screen, taken from the
 * pharmacy navigation module's singleton instance and checked for null; the stateless factory
 * itself is shared through a holder class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToRemindersToTakeHistoryActivityFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToRemindersToTakeHistoryActivity();
    }

    public static NavigateToRemindersToTakeHistoryActivityFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToRemindersToTakeHistoryActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToRemindersToTakeHistoryActivity());
    }

    /**
     * Being abstract, the holder is never instantiated; only its static field, created once during
     * class initialization, is used.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToRemindersToTakeHistoryActivityFactory INSTANCE = new NavigateToRemindersToTakeHistoryActivityFactory();
    }
}
