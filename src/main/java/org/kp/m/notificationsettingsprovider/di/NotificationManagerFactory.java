/*
 * Supplies a PlayServicesChecker built from the Application. get() takes the Application from its
 * provider and passes it to the NotificationSettingsModule singleton, whose result must be
 * non-null.
 */
package org.kp.m.notificationsettingsprovider.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker;

public final class NotificationManagerFactory implements Factory {
    public final Provider application;

    @Override // javax.inject.Provider
    public PlayServicesChecker get() {
        // The raw provider's result is cast to Application, so a wrongly bound provider fails here
        // with ClassCastException.
        return provideNotificationManager((Application) this.application.get());
    }

    public NotificationManagerFactory(Provider applicationProvider) {
        this.application = applicationProvider;
    }

    public static NotificationManagerFactory create(Provider applicationProvider) {
        return new NotificationManagerFactory(applicationProvider);
    }

    public static PlayServicesChecker provideNotificationManager(Application application) {
        // A null from the module makes checkNotNullFromProvides throw instead of injecting null.
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideNotificationManager(application));
    }
}
