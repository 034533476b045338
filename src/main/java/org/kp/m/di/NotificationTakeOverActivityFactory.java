/*
 * Supplies a NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNotificationTakeOverActivity and turns a null launcher into
 * NullPointerException.
 */
package org.kp.m.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NotificationTakeOverActivityFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        /**
         * The factory has no fields, so one instance, built when the holder is initialised, serves
         * every create() call.
         */
        public static final NotificationTakeOverActivityFactory INSTANCE = new NotificationTakeOverActivityFactory();

        public static NotificationTakeOverActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NotificationTakeOverActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNotificationTakeOverActivity() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNotificationTakeOverActivity());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        // There are no dependencies to resolve, so get() is a direct call to the static provider
        // method.
        return providesNotificationTakeOverActivity();
    }
}
