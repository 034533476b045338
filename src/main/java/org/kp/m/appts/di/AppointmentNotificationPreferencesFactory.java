/*
 * Builds the appointment-notification SharedPreferences on demand: get() pulls the Application
 * from its provider and passes it to a static method nested in AppointmentsDiModule, so no module
 * instance is held.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class AppointmentNotificationPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public AppointmentNotificationPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppointmentNotificationPreferences(applicationProvider.get());
  }

  public static AppointmentNotificationPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new AppointmentNotificationPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideAppointmentNotificationPreferences(Application application) {
    // A null result from the nested method raises NullPointerException here instead of reaching
    // the consumer; nothing is cached, so each get() runs that method again.
    return checkNotNullFromProvides(AppointmentsDiModule.AppointmentPreferencesModule.AppointmentPreferencesProvider.provideAppointmentNotificationPreferences(application));
  }
}
