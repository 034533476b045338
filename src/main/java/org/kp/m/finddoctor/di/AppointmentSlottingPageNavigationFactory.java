/*
 * Supplies the NavigationLauncher for the appointment slotting page, taken from
 * NavigationDestinations. The factory holds no state, so one shared instance serves every create()
 * call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class AppointmentSlottingPageNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToAppointmentSlottingPageActivity();
    }

    public static AppointmentSlottingPageNavigationFactory create() {
        // InstanceHolder is initialised only on its first use, and class initialisation runs once,
        // so this returns the same object every time.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToAppointmentSlottingPageActivity() {
        // Throws NullPointerException if NavigationDestinations hands back null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToAppointmentSlottingPageActivity());
    }

    public static abstract class InstanceHolder {
        public static final AppointmentSlottingPageNavigationFactory INSTANCE = new AppointmentSlottingPageNavigationFactory();

        public static AppointmentSlottingPageNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
