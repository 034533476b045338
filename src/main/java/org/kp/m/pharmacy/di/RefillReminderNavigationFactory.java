/*
 * Supplies the NavigationLauncher from
 * PharmacyNavigationModule.INSTANCE.providesNavigationToRefillReminderScreen. With no inputs, the
 * factory stores no providers, and create() returns the one instance kept in the nested holder
 * class, which is initialised on first use.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class RefillReminderNavigationFactory implements Factory {

    public static abstract class RefillReminderNavigationHolder {
        public static final RefillReminderNavigationFactory INSTANCE = new RefillReminderNavigationFactory();

        public static RefillReminderNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static RefillReminderNavigationFactory create() {
        return RefillReminderNavigationHolder.instance();
    }

    public static NavigationLauncher providesNavigationToRefillReminderScreen() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigationToRefillReminderScreen());
    }

    /**
     * Delegates to the static method so that the null check is applied.
     */
    @Override
    public NavigationLauncher get() {
        return providesNavigationToRefillReminderScreen();
    }
}
