/*
 * Builds the reminders-to-take notification use case from four providers: app settings, the
 * Application, a notification settings use case and a reminder-to-take use case. get resolves all
 * four and passes them, in constructor order, to the pharmacy module's companion method, which
 * must return non-null. The static provide method can also be called directly with already-built
 * objects, skipping the providers.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.remindertotake.usecase.RemindersToTakeNotificationUseCase;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

public final class ReminderMethodUseCaseFactory implements Factory {
    public final Provider applicationProvider;
    /**
     * This provider is named commons, but get casts its value to AppSettingsStore.
     */
    public final Provider commonsProvider;
    public final Provider notificationSettingsProvider;
    public final Provider reminderToTakeProvider;

    /**
     * Settings come first and the Application second, the reverse of the field order; create uses
     * this same order.
     */
    public ReminderMethodUseCaseFactory(Provider commons, Provider application, Provider notificationSettings, Provider reminderToTake) {
        this.commonsProvider = commons;
        this.applicationProvider = application;
        this.notificationSettingsProvider = notificationSettings;
        this.reminderToTakeProvider = reminderToTake;
    }

    public static ReminderMethodUseCaseFactory create(Provider commons, Provider application, Provider notificationSettings, Provider reminderToTake) {
        return new ReminderMethodUseCaseFactory(commons, application, notificationSettings, reminderToTake);
    }

    public static RemindersToTakeNotificationUseCase provideReminderMethodUseCase(AppSettingsStore commons, Application application, NotificationSettingsProviderUseCase notificationSettings, ReminderToTakeUseCase reminderToTake) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideReminderMethodUseCase(commons, application, notificationSettings, reminderToTake));
    }

    @Override
    public RemindersToTakeNotificationUseCase get() {
        return provideReminderMethodUseCase((AppSettingsStore) this.commonsProvider.get(), (Application) this.applicationProvider.get(), (NotificationSettingsProviderUseCase) this.notificationSettingsProvider.get(), (ReminderToTakeUseCase) this.reminderToTakeProvider.get());
    }
}
