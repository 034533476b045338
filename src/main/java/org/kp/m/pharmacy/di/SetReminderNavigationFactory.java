/*
 * Supplies the navigation launcher for the set-reminder activity from the pharmacy navigation
 * module's singleton instance, throwing a NullPointerException if it returns null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SetReminderNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToSetReminderActivity();
    }

    public static SetReminderNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToSetReminderActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToSetReminderActivity());
    }

    /**
     * The instance is created once, when the holder class is first initialized by a create call.
     */
    public abstract static class InstanceHolder {
        public static final SetReminderNavigationFactory INSTANCE = new SetReminderNavigationFactory();
    }
}
