/*
 * Builds the pharmacy search ViewModel. get() resolves analytics, the device log, the list and
 * search use cases and a SessionManager, and the static method forwards them to the module's
 * providePharmacyLocatorSearchViewModel, rejecting null. Like the other ViewModel factories here,
 * it yields the base ViewModel type, so callers that hold it must cast to the concrete model.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.m.locator.pharmacylocator.pharmacysearch.usecase.PharmacySearchUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyLocatorSearchViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  // The PharmacyListUseCase type that PharmacyLocatorUseCaseFactory produces; the search model
  // gets both the list and the search use case.
  public final Provider<PharmacyListUseCase> pharmacyListUseCaseProvider;

  public final Provider<PharmacySearchUseCase> pharmacySearchUseCaseProvider;

  // A SessionManager, handed to the module as featureFlagUtil.
  public final Provider<SessionManager> featureFlagsProvider;

  public PharmacyLocatorSearchViewModelFactory(LocatorDiModule module,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyListUseCase> pharmacyListUseCaseProvider,
      Provider<PharmacySearchUseCase> pharmacySearchUseCaseProvider,
      Provider<SessionManager> featureFlagsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
    this.pharmacyListUseCaseProvider = pharmacyListUseCaseProvider;
    this.pharmacySearchUseCaseProvider = pharmacySearchUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ViewModel get() {
    // Each get() resolves all five providers and asks the module again. Nothing is cached, so
    // repeated calls may yield distinct ViewModels unless the module returns a shared one.
    return providePharmacyLocatorSearchViewModel(module, analyticsProvider.get(), logProvider.get(), pharmacyListUseCaseProvider.get(), pharmacySearchUseCaseProvider.get(), featureFlagsProvider.get());
  }

  public static PharmacyLocatorSearchViewModelFactory create(LocatorDiModule module,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyListUseCase> pharmacyListUseCaseProvider,
      Provider<PharmacySearchUseCase> pharmacySearchUseCaseProvider,
      Provider<SessionManager> featureFlagsProvider) {
    return new PharmacyLocatorSearchViewModelFactory(module, analyticsProvider, logProvider, pharmacyListUseCaseProvider, pharmacySearchUseCaseProvider, featureFlagsProvider);
  }

  public static ViewModel providePharmacyLocatorSearchViewModel(LocatorDiModule module,
      AnalyticsManager2 analyticsManager2, KaiserDeviceLog log,
      PharmacyListUseCase pharmacyListUseCase, PharmacySearchUseCase pharmacySearchUseCase,
      SessionManager featureFlagUtil) {
    // Positional call: the order analytics, log, list use case, search use case, SessionManager
    // must match the module's parameters.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorSearchViewModel(analyticsManager2, log, pharmacyListUseCase, pharmacySearchUseCase, featureFlagUtil));
  }
}
