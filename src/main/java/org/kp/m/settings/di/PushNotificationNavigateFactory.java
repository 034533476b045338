/*
 * Exposes the launcher from SettingsNavigationModule.providesNavigateToPushNotification as a
 * Dagger Factory, through one shared instance with no fields.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PushNotificationNavigateFactory implements Factory<NavigationLauncher> {

    public static PushNotificationNavigateFactory create() {
        // The holder class creates this instance lazily, and every call returns it.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToPushNotification() {
        // A null launcher from the module is reported as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToPushNotification());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPushNotification();
    }

    private static abstract class InstanceHolder {

        static final PushNotificationNavigateFactory INSTANCE = new PushNotificationNavigateFactory();

    }
}
