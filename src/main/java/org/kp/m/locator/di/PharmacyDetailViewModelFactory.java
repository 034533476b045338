/*
 * Builds the pharmacy detail ViewModel for injection. get() resolves analytics, the device log,
 * the detail and list use cases and a LocationHelper from their providers; the static method then
 * passes them to the module, which constructs the ViewModel, and a null result is rejected. The
 * result is typed only as ViewModel, so the factory can serve as a Provider of ViewModel in a map
 * keyed by class, such as the one ViewModelFactoryProvider takes.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCase;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyDetailViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  // Supplies the detail use case; the module also receives the list use case, so this model works
  // with both.
  public final Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider;

  // Supplies the LocationHelper, which reaches the module as the util argument and is the type
  // LocationUtilFactory produces.
  public final Provider<LocationHelper> utilProvider;

  public final Provider<PharmacyListUseCase> pharmacyListUseCaseProvider;

  public PharmacyDetailViewModelFactory(LocatorDiModule module,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider,
      Provider<LocationHelper> utilProvider, Provider<PharmacyListUseCase> pharmacyListUseCaseProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
    this.pharmacyDetailUseCaseProvider = pharmacyDetailUseCaseProvider;
    this.utilProvider = utilProvider;
    this.pharmacyListUseCaseProvider = pharmacyListUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the providers resolve in the order listed; if one
    // throws, the later ones are never called and no ViewModel is built.
    return provideNewPharmacyDetailViewModel(module, analyticsProvider.get(), logProvider.get(), pharmacyDetailUseCaseProvider.get(), utilProvider.get(), pharmacyListUseCaseProvider.get());
  }

  public static PharmacyDetailViewModelFactory create(LocatorDiModule module,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyDetailUseCase> pharmacyDetailUseCaseProvider,
      Provider<LocationHelper> utilProvider, Provider<PharmacyListUseCase> pharmacyListUseCaseProvider) {
    return new PharmacyDetailViewModelFactory(module, analyticsProvider, logProvider, pharmacyDetailUseCaseProvider, utilProvider, pharmacyListUseCaseProvider);
  }

  public static ViewModel provideNewPharmacyDetailViewModel(LocatorDiModule module,
      AnalyticsManager2 analyticsManager, KaiserDeviceLog log,
      PharmacyDetailUseCase pharmacyDetailUseCase, LocationHelper util,
      PharmacyListUseCase pharmacyListUseCase) {
    // Arguments go to provideNewPharmacyDetailViewModel by position in this order, so adding a
    // dependency means keeping the constructor, fields, this call and the module method aligned.
    return Preconditions.checkNotNullFromProvides(module.provideNewPharmacyDetailViewModel(analyticsManager, log, pharmacyDetailUseCase, util, pharmacyListUseCase));
  }
}
