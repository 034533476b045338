/*
 * Dagger factory for the select days of supply ViewModel. It combines the AEM content object, the
 * medication list use case, the device log and analytics: get reads the four providers in that
 * order, passes them to the module, and returns the null-checked result as a plain ViewModel.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.usecase.bottomsheet.SelectDaysOfSupplyAemContent;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SelectDaysOfSupplyViewModelFactory implements Factory<ViewModel> {
  /**
   * Despite its name, this yields a SelectDaysOfSupplyAemContent, the same type
   * SelectDaysOfSupplyUseCaseFactory produces.
   */
  public final Provider<SelectDaysOfSupplyAemContent> selectDaysOfSupplyUseCaseProvider;

  /**
   * MedicationListUseCase is the type MedicationUseCaseFactory builds from twenty-six
   * dependencies, so resolving this provider can pull in that whole set.
   */
  public final Provider<MedicationListUseCase> medicationListUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  @Override
  public ViewModel get() {
    return providePharmacySelectDaysOfSupplyViewModel(selectDaysOfSupplyUseCaseProvider.get(), medicationListUseCaseProvider.get(), deviceLogProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the four providers without checking them for null.
   */
  public SelectDaysOfSupplyViewModelFactory(
      Provider<SelectDaysOfSupplyAemContent> selectDaysOfSupplyUseCaseProvider,
      Provider<MedicationListUseCase> medicationListUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    this.selectDaysOfSupplyUseCaseProvider = selectDaysOfSupplyUseCaseProvider;
    this.medicationListUseCaseProvider = medicationListUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SelectDaysOfSupplyViewModelFactory create(
      Provider<SelectDaysOfSupplyAemContent> selectDaysOfSupplyUseCaseProvider,
      Provider<MedicationListUseCase> medicationListUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    return new SelectDaysOfSupplyViewModelFactory(selectDaysOfSupplyUseCaseProvider, medicationListUseCaseProvider, deviceLogProvider, analyticsProvider);
  }

  /**
   * The parameter order here, in get and in the constructor must match the module method's
   * signature; a null result from the module triggers a NullPointerException.
   */
  public static ViewModel providePharmacySelectDaysOfSupplyViewModel(
      SelectDaysOfSupplyAemContent selectDaysOfSupplyUseCase,
      MedicationListUseCase medicationListUseCase, KaiserDeviceLog deviceLog,
      AnalyticsManager2 analytics) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacySelectDaysOfSupplyViewModel(selectDaysOfSupplyUseCase, medicationListUseCase, deviceLog, analytics));
  }
}
