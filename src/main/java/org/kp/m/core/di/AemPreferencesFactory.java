/*
 * Supplies SharedPreferences by resolving an Application from the stored provider on each get and
 * passing it to CoreModule.Companion.providesAEMPreferences. The static method does the actual
 * work, so it can also be called without a factory. It wraps the module's result in
 * Preconditions.checkNotNullFromProvides, which throws rather than letting a null reach an
 * injection site.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AemPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public AemPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesAEMPreferences(applicationProvider.get());
  }

  public static AemPreferencesFactory create(Provider<Application> applicationProvider) {
    return new AemPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences providesAEMPreferences(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesAEMPreferences(application));
  }

}
