/*
 * Supplies the NavigationLauncher for the appointment confirmation screen, taken from
 * NavigationDestinations. The factory holds no state, so one shared instance serves every create()
 * call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class AppointmentConfirmationNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToAppointmentConfirmationActivity();
    }

    public static AppointmentConfirmationNavigationFactory create() {
        // InstanceHolder is initialised only on its first use, and class initialisation runs once,
        // so this returns the same object every time.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToAppointmentConfirmationActivity() {
        // Throws NullPointerException if NavigationDestinations hands back null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToAppointmentConfirmationActivity());
    }

    public static abstract class InstanceHolder {
        public static final AppointmentConfirmationNavigationFactory INSTANCE = new AppointmentConfirmationNavigationFactory();

        public static AppointmentConfirmationNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
