/*
 * Turns the Application from its one provider into a DeviceNotificationSettings through
 * SettingsModule.Companion.provideNotificationManager. The static method can be used directly when
 * an Application is already available.
 */
package org.kp.m.settings.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory {
    public final Provider applicationProvider;

    @Override
    public org.kp.m.settings.notifications.DeviceNotificationSettings get() {
        // The provider's value is cast to Application, so a provider bound to any other type fails
        // here with a ClassCastException.
        return provideNotificationManager((Application) applicationProvider.get());
    }

    public NotificationManagerFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static NotificationManagerFactory create(Provider applicationProvider) {
        return new NotificationManagerFactory(applicationProvider);
    }

    public static org.kp.m.settings.notifications.DeviceNotificationSettings provideNotificationManager(Application application) {
        // A null result from the module method raises a NullPointerException and is never
        // returned.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideNotificationManager(application));
    }
}
