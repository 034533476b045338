/*
 * Provides the SharedPreferences that the component passes to the local environment store. get
 * takes the Application from its provider and passes it to
 * CoreModule.provideEnvironmentSharedPreferences, which must not return null.
 */
package org.kp.mdk.kpmario.library.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  public final CoreModule module;

  public final Provider applicationProvider;

  public SharedPreferencesFactory(CoreModule module, Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider must yield an Application, not just any Context. The component supplies an
    // InstanceFactory that returns the Application passed to the builder.
    return provideEnvironmentSharedPreferences(module, (Application) applicationProvider.get());
  }

  public static SharedPreferencesFactory create(CoreModule module,
      Provider applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideEnvironmentSharedPreferences(CoreModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentSharedPreferences(application));
  }
}
