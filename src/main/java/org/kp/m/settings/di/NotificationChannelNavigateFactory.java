/*
 * Gives Dagger the NavigationLauncher from
 * SettingsNavigationModule.providesNavigateToNotificationChannel through a single shared factory
 * object.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NotificationChannelNavigateFactory implements Factory<NavigationLauncher> {

    public static NotificationChannelNavigateFactory create() {
        // No allocation happens per call; the holder's instance is reused.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToNotificationChannel() {
        // The null check means get() fails with a NullPointerException rather than returning null.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToNotificationChannel());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToNotificationChannel();
    }

    private static abstract class InstanceHolder {

        static final NotificationChannelNavigateFactory INSTANCE = new NotificationChannelNavigateFactory();

    }
}
