/*
 * Supplies the launcher for the notification take over date screen, which DevToolsNavigationModule
 * returns as NotificationTakeOverDateActivity.Companion. The factory itself is one shared object
 * from SingletonHolder.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NotificationTakeOverDateScreenFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNotificationTakeOverDateScreen();
    }

    public static NotificationTakeOverDateScreenFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNotificationTakeOverDateScreen() {
        // A null launcher from the module becomes a NullPointerException here, instead of a
        // failure later when navigation is attempted.
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNotificationTakeOverDateScreen());
    }

    public abstract static class SingletonHolder {
        public static final NotificationTakeOverDateScreenFactory instance = new NotificationTakeOverDateScreenFactory();

        public static NotificationTakeOverDateScreenFactory getInstance() {
            return instance;
        }
    }
}
