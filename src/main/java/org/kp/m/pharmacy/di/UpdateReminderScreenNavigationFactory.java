/*
 * Supplies the NavigationLauncher from
 * PharmacyNavigationModule.INSTANCE.providesNavigateToUpdateReminderScreen. Having no inputs, the
 * factory stores no providers, and create() returns the one instance kept in the nested holder
 * class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class UpdateReminderScreenNavigationFactory implements Factory {

    public static abstract class UpdateReminderScreenNavigationHolder {
        public static final UpdateReminderScreenNavigationFactory INSTANCE = new UpdateReminderScreenNavigationFactory();

        public static UpdateReminderScreenNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static UpdateReminderScreenNavigationFactory create() {
        return UpdateReminderScreenNavigationHolder.instance();
    }

    public static NavigationLauncher providesNavigateToUpdateReminderScreen() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToUpdateReminderScreen());
    }

    /**
     * Delegates to the static method, so a null launcher fails with a NullPointerException.
     */
    @Override
    public NavigationLauncher get() {
        return providesNavigateToUpdateReminderScreen();
    }
}
