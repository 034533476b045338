/*
 * Produces the smart-survey SharedPreferences by passing the Application from its provider to a
 * static method nested in AppointmentsDiModule; no module instance is needed.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class SmartSurveyPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public SmartSurveyPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSmartSurveyPreferences(applicationProvider.get());
  }

  /**
   * Stores the provider without resolving it; the Application is first fetched when get() runs.
   */
  public static SmartSurveyPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SmartSurveyPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSmartSurveyPreferences(Application application) {
    // Each get() repeats this call without caching, and a null result raises NullPointerException.
    return checkNotNullFromProvides(AppointmentsDiModule.AppointmentPreferencesModule.AppointmentPreferencesProvider.provideSmartSurveyPreferences(application));
  }
}
