/*
 * Builds the pharmacy list ViewModel. get() resolves six dependencies: the list and detail use
 * cases, analytics, the device log, app settings and a SessionManager. The static method forwards
 * them to the module's providePharmacyLocatorListViewModel and throws if it returns null. The list
 * use case is the type PharmacyLocatorUseCaseFactory produces.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCase;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyLocatorListViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule module;

  public final Provider<PharmacyListUseCase> pharmacyListUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  // Supplies the AppSettingsStore, passed to the module as appSettingsStore.
  public final Provider<AppSettingsStore> appSettingsProvider;

  // Provides a SessionManager, which reaches the module as the featureFlagUtil argument.
  public final Provider<SessionManager> featureFlagsProvider;

  // Detail use case, passed last; the list model receives it alongside the list use case.
  public final Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider;

  public PharmacyLocatorListViewModelFactory(LocatorDiModule module,
      Provider<PharmacyListUseCase> pharmacyListUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppSettingsStore> appSettingsProvider, Provider<SessionManager> featureFlagsProvider,
      Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider) {
    this.module = module;
    this.pharmacyListUseCaseProvider = pharmacyListUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.pharmacyDetailUseCaseProvider = pharmacyDetailUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Resolution order follows the argument list, list use case first and detail use case last; a
    // failing provider stops the call before the later providers run, and nothing is built.
    return providePharmacyLocatorListViewModel(module, pharmacyListUseCaseProvider.get(), analyticsProvider.get(), logProvider.get(), appSettingsProvider.get(), featureFlagsProvider.get(), pharmacyDetailUseCaseProvider.get());
  }

  public static PharmacyLocatorListViewModelFactory create(LocatorDiModule module,
      Provider<PharmacyListUseCase> pharmacyListUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppSettingsStore> appSettingsProvider, Provider<SessionManager> featureFlagsProvider,
      Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider) {
    return new PharmacyLocatorListViewModelFactory(module, pharmacyListUseCaseProvider, analyticsProvider, logProvider, appSettingsProvider, featureFlagsProvider, pharmacyDetailUseCaseProvider);
  }

  public static ViewModel providePharmacyLocatorListViewModel(LocatorDiModule module,
      PharmacyListUseCase pharmacyListUseCase, AnalyticsManager2 analyticsManager2,
      KaiserDeviceLog log, AppSettingsStore appSettingsStore, SessionManager featureFlagUtil,
      PharmacyDetailUseCase pharmacyDetailUseCase) {
    // Arguments are positional and must match the module method's parameter order; the result is
    // the base ViewModel type, so callers cast to the concrete model.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorListViewModel(pharmacyListUseCase, analyticsManager2, log, appSettingsStore, featureFlagUtil, pharmacyDetailUseCase));
  }
}
