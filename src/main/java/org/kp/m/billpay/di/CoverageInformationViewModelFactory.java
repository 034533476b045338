/*
 * Creates the coverage information ViewModel on request. It pulls four dependencies from their
 * providers and passes them, with the held BillPayModule2, to the module's factory method. The
 * static create mirrors the constructor. The static provide method makes the actual call and the
 * null check, so it can be used without a factory instance. Each get() call fetches every
 * dependency again from its provider, in the fixed order coverage info, analytics, session,
 * settings.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.billpay.coveragecosts.usecase.CoverageInfoProvider;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;

public final class CoverageInformationViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  public final Provider<CoverageInfoProvider> coverageCostsUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<AppSettingsStore> appSettingsStoreProvider;

  public CoverageInformationViewModelFactory(
      BillPayModule2 module,
      Provider<CoverageInfoProvider> coverageCostsUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider) {
    this.module = module;
    this.coverageCostsUseCaseProvider = coverageCostsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
  }

  @Override
  public ViewModel get() {
    // The provider order must match the parameter order of provideCoverageInformationViewModel.
    // All four types differ, so swapping two of them fails to compile instead of passing the wrong
    // value.
    return provideCoverageInformationViewModel(module, coverageCostsUseCaseProvider.get(), analyticsProvider.get(), sessionManagerProvider.get(), appSettingsStoreProvider.get());
  }

  public static CoverageInformationViewModelFactory create(
      BillPayModule2 module,
      Provider<CoverageInfoProvider> coverageCostsUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider) {
    return new CoverageInformationViewModelFactory(module, coverageCostsUseCaseProvider, analyticsProvider, sessionManagerProvider, appSettingsStoreProvider);
  }

  public static ViewModel provideCoverageInformationViewModel(BillPayModule2 instance,
      CoverageInfoProvider coverageInfoProvider, AnalyticsManager2 analyticsManager2,
      SessionManager sessionManager, AppSettingsStore appSettingsStore) {
    // A null from the module raises a NullPointerException here instead of handing a null
    // ViewModel to the caller.
    return checkNotNullFromProvides(instance.provideCoverageInformationViewModel(coverageInfoProvider, analyticsManager2, sessionManager, appSettingsStore));
  }
}
