/*
 * Factory that resolves the Application from its provider on each get() and passes it to
 * ViewModelFactoryModule's companion to obtain SharedPreferences. The arrival component uses it
 * for the preferences shared by OnPremNotifierFactory and the AEM local source.
 */
package org.kp.m.arrivalnotification.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(applicationProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  /**
   * Static path used by get(); a null from the companion becomes a NullPointerException instead of
   * a null return.
   */
  public static SharedPreferences provideSharedPreference(Application application) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.Companion.provideSharedPreference(application));
  }
}
