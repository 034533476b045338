/*
 * Dagger factory that builds the medication list ViewModel from seven providers. Each get call
 * pulls one value from every provider, in the order the fields are declared, and hands them to the
 * module's provideMedicationListViewModel, whose result is null-checked before it is returned.
 * create and the constructor are equivalent ways to obtain the factory, and the static provide
 * method can be called without a factory when the dependencies are already resolved.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicationListViewModelFactory implements Factory<ViewModel> {
  /**
   * Provider fields are read on every get call rather than once, so each provider's own scoping
   * decides whether the same instances are reused across ViewModels.
   */
  public final Provider<MedicationListUseCase> medicationListUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<PharmacyApiStatusObservables> observablesProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<AccessLevelProvider> accessManagerProvider;

  public final Provider<PharmacyUseCases> pharmacyUseCaseProvider;

  /**
   * Returns the value typed only as ViewModel; nothing here caches it, so repeated calls invoke
   * the module method again.
   */
  @Override
  public ViewModel get() {
    return provideMedicationListViewModel(medicationListUseCaseProvider.get(), analyticsProvider.get(), observablesProvider.get(), deviceLogProvider.get(), entitlementsProvider.get(), accessManagerProvider.get(), pharmacyUseCaseProvider.get());
  }

  /**
   * Arguments are stored as given with no null checks; a null provider fails only later, when get
   * dereferences it.
   */
  public MedicationListViewModelFactory(
      Provider<MedicationListUseCase> medicationListUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessManagerProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider) {
    this.medicationListUseCaseProvider = medicationListUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.observablesProvider = observablesProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
  }

  public static MedicationListViewModelFactory create(
      Provider<MedicationListUseCase> medicationListUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessManagerProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider) {
    return new MedicationListViewModelFactory(medicationListUseCaseProvider, analyticsProvider, observablesProvider, deviceLogProvider, entitlementsProvider, accessManagerProvider, pharmacyUseCaseProvider);
  }

  /**
   * Delegates to the module's Companion; checkNotNullFromProvides throws a NullPointerException if
   * the module returns null, so no null ViewModel leaves this method.
   */
  public static ViewModel provideMedicationListViewModel(
      MedicationListUseCase medicationListUseCase,
      AnalyticsManager2 analytics, PharmacyApiStatusObservables observables, KaiserDeviceLog deviceLog,
      EntitlementRepository entitlements, AccessLevelProvider accessManager,
      PharmacyUseCases pharmacyUseCase) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideMedicationListViewModel(medicationListUseCase, analytics, observables, deviceLog, entitlements, accessManager, pharmacyUseCase));
  }
}
