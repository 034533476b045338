/*
 * Supplies the SharedPreferences that CoreModule.Companion.providesDeveloperPreferences builds
 * from the Application, which is resolved on each get. The class has the same shape as the AEM and
 * feature-toggle preference factories and differs only in the module method it calls. The binding
 * that is wired in therefore decides which preferences a consumer receives. A null module result
 * throws via Preconditions.checkNotNullFromProvides.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeveloperPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public DeveloperPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesDeveloperPreferences(applicationProvider.get());
  }

  public static DeveloperPreferencesFactory create(Provider<Application> applicationProvider) {
    return new DeveloperPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences providesDeveloperPreferences(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesDeveloperPreferences(application));
  }

}
