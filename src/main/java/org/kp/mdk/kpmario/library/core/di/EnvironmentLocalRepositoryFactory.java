/*
 * Supplies the LocalEnvironmentStore for Dagger. get fetches SharedPreferences and a Gson instance
 * from its providers and passes them, through the static helper, to
 * CoreModule.provideEnvironmentLocalRepository.
 */
package org.kp.mdk.kpmario.library.core.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.local.LocalEnvironmentStore;

public final class EnvironmentLocalRepositoryFactory implements Factory {
  public final CoreModule module;

  public final Provider sharedPreferencesProvider;

  public final Provider gsonProvider;

  public EnvironmentLocalRepositoryFactory(CoreModule module,
      Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalEnvironmentStore get() {
    // Both providers are read on every call. In DaggerEnvironmentComponent they are wrapped in
    // DoubleCheck, so the same SharedPreferences and Gson come back each time.
    return provideEnvironmentLocalRepository(module, (SharedPreferences) sharedPreferencesProvider.get(), (Gson) gsonProvider.get());
  }

  public static EnvironmentLocalRepositoryFactory create(CoreModule module,
      Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new EnvironmentLocalRepositoryFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static LocalEnvironmentStore provideEnvironmentLocalRepository(CoreModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    // A null from the module becomes a NullPointerException here, rather than a null store
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentLocalRepository(sharedPreferences, gson));
  }
}
