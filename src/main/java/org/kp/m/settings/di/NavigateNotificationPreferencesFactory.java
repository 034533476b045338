/*
 * Supplies the notification-preferences NavigationLauncher from SettingsNavigationModule.INSTANCE.
 * create always returns the same stateless factory, while get calls the module each time and
 * throws a NullPointerException if no launcher comes back.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateNotificationPreferencesFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateNotificationPreferences();
    }

    public static NavigateNotificationPreferencesFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateNotificationPreferences() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateNotificationPreferences());
    }

    /**
     * Lazy, thread-safe single instance that the JVM creates the first time getInstance or
     * INSTANCE is reached.
     */
    public static abstract class InstanceHolder {
        public static final NavigateNotificationPreferencesFactory INSTANCE = new NavigateNotificationPreferencesFactory();

        public static NavigateNotificationPreferencesFactory getInstance() {
            return INSTANCE;
        }
    }
}
