/*
 * Dagger factory that builds a DashboardOptInPromptUseCaseImpl from the opt-in prompt DAO, a
 * DashboardConfigSource, a DashboardPromptTiming and SharedPreferences, constructing a new use
 * case on every get call.
 */
package org.kp.m.dashboard.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao;
import org.kp.m.dashboard.util.DashboardPromptTiming;

public final class DashboardSharedPrefsUseCaseFactory implements Factory<DashboardOptInPromptUseCaseImpl> {
  public final Provider localRepositoryProvider;

  public final Provider useCaseProvider;

  public final Provider utilProvider;

  public final Provider sharedPreferencesProvider;

  public DashboardSharedPrefsUseCaseFactory(Provider localRepositoryProvider,
      Provider useCaseProvider, Provider utilProvider,
      Provider sharedPreferencesProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.utilProvider = utilProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DashboardOptInPromptUseCaseImpl get() {
    // useCaseProvider must supply a DashboardConfigSource, which DashboardConfigHolder implements,
    // and localRepositoryProvider an OptInPromptDao; any other type fails here with
    // ClassCastException.
    return newInstance((OptInPromptDao) localRepositoryProvider.get(), (DashboardConfigSource) useCaseProvider.get(), (DashboardPromptTiming) utilProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static DashboardSharedPrefsUseCaseFactory create(Provider localRepositoryProvider,
      Provider useCaseProvider, Provider utilProvider,
      Provider sharedPreferencesProvider) {
    // The four raw Provider arguments must keep this order, since a swap compiles but fails at
    // cast time in get.
    return new DashboardSharedPrefsUseCaseFactory(localRepositoryProvider, useCaseProvider, utilProvider, sharedPreferencesProvider);
  }

  public static DashboardOptInPromptUseCaseImpl newInstance(OptInPromptDao localRepository,
      DashboardConfigSource useCase, DashboardPromptTiming util,
      SharedPreferences sharedPreferences) {
    return new DashboardOptInPromptUseCaseImpl(localRepository, useCase, util, sharedPreferences);
  }
}
