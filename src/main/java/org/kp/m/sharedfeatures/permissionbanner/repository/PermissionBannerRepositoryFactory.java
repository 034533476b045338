/*
 * Dagger-style factory that builds a PermissionBannerRepositoryImpl from shared preferences, a
 * Gson instance and a LocalAemContentPreferenceRepo. The three providers are stored at
 * construction and are resolved only when get() runs, so each get() asks every provider again and
 * returns a new repository.
 */
package org.kp.m.sharedfeatures.permissionbanner.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class PermissionBannerRepositoryFactory implements Factory<PermissionBannerRepositoryImpl> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<LocalAemContentPreferenceRepo> appInfoProvider;

  public PermissionBannerRepositoryFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<LocalAemContentPreferenceRepo> appInfoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static PermissionBannerRepositoryFactory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<LocalAemContentPreferenceRepo> appInfoProvider) {
    return new PermissionBannerRepositoryFactory(preferencesProvider, gsonProvider, appInfoProvider);
  }

  /**
   * Builds the repository from already-resolved dependencies, which must be in the
   * implementation's constructor order: preferences, Gson, then the AEM content repo.
   */
  public static PermissionBannerRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      Gson gson, LocalAemContentPreferenceRepo appInfoUseCase) {
    return new PermissionBannerRepositoryImpl(sharedPreferences, gson, appInfoUseCase);
  }

  @Override
  public PermissionBannerRepositoryImpl get() {
    // Providers are read in the order newInstance expects, and nothing is cached, so each call
    // yields a new instance.
    return newInstance(preferencesProvider.get(), gsonProvider.get(), appInfoProvider.get());
  }
}
