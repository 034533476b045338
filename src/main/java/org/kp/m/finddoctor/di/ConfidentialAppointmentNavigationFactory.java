/*
 * Supplies the NavigationLauncher for the confidential appointment screen, taken from
 * NavigationDestinations. The factory holds no state, so one shared instance serves every create()
 * call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ConfidentialAppointmentNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToConfidentialAppointmentActivity();
    }

    public static ConfidentialAppointmentNavigationFactory create() {
        // InstanceHolder is initialised only on its first use, and class initialisation runs once,
        // so this returns the same object every time.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToConfidentialAppointmentActivity() {
        // Throws NullPointerException if NavigationDestinations hands back null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToConfidentialAppointmentActivity());
    }

    public static abstract class InstanceHolder {
        public static final ConfidentialAppointmentNavigationFactory INSTANCE = new ConfidentialAppointmentNavigationFactory();

        public static ConfidentialAppointmentNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
