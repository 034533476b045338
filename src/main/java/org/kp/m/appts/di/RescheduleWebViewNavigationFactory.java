/*
 * Hands the reschedule web view launcher, RescheduleWebViewActivity's RescheduleNavigator, to
 * Dagger after a not-null check. With no inputs, create() returns one shared instance.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class RescheduleWebViewNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesRescheduleWebViewActivity();
    }

    /**
     * Initialized by the JVM once, on first access, so INSTANCE is created lazily without locking.
     */
    private static final class InstanceHolder {
        private static final RescheduleWebViewNavigationFactory INSTANCE = new RescheduleWebViewNavigationFactory();
    }

    public static RescheduleWebViewNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesRescheduleWebViewActivity() {
        return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesRescheduleWebViewActivity());
    }
}
