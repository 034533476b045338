/*
 * Hands the notification screen launcher from AppointmentNavigationModule to Dagger after a
 * not-null check. The factory has no inputs, so create() always returns one shared instance.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NotificationNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNotificationActivity();
    }

    /**
     * The JVM initializes this holder on first use only, so the single instance is built lazily
     * and without locking.
     */
    private static final class InstanceHolder {
        private static final NotificationNavigationFactory INSTANCE = new NotificationNavigationFactory();
    }

    public static NotificationNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNotificationActivity() {
        return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNotificationActivity());
    }
}
