/*
 * Supplies the SharedPreferences that CoreModule.Companion.providesFeatureTogglePreferences
 * returns for the Application resolved on each get. The AEM and developer preference factories
 * produce the same type, so which one a SharedPreferences consumer receives depends on the binding
 * used, not on this class. A null module result throws via Preconditions.checkNotNullFromProvides.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureTogglePreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public FeatureTogglePreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesFeatureTogglePreferences(applicationProvider.get());
  }

  public static FeatureTogglePreferencesFactory create(Provider<Application> applicationProvider) {
    return new FeatureTogglePreferencesFactory(applicationProvider);
  }

  public static SharedPreferences providesFeatureTogglePreferences(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesFeatureTogglePreferences(application));
  }

}
