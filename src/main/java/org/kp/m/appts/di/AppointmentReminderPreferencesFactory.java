/*
 * Produces the appointment-reminder SharedPreferences: get() fetches the Application from its
 * provider and hands it to a static method nested in AppointmentsDiModule, with no module instance
 * involved.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class AppointmentReminderPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public AppointmentReminderPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppointmentReminderPreferences(applicationProvider.get());
  }

  public static AppointmentReminderPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new AppointmentReminderPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideAppointmentReminderPreferences(Application application) {
    // NullPointerException is thrown here if that nested method returns null; no result is kept,
    // so each get() repeats the call.
    return checkNotNullFromProvides(AppointmentsDiModule.AppointmentPreferencesModule.AppointmentPreferencesProvider.provideAppointmentReminderPreferences(application));
  }
}
