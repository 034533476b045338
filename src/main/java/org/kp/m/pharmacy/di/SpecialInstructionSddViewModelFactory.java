/*
 * Dagger factory for the special instruction ViewModel tied to same day delivery. It takes a
 * SameDayDeliveryUseCase and analytics, resolves both on each get call, and hands them to the
 * module, whose result must not be null.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase;

public final class SpecialInstructionSddViewModelFactory implements Factory<ViewModel> {
  /**
   * Named for special instructions but typed as SameDayDeliveryUseCase, the only use case this
   * ViewModel receives.
   */
  public final Provider<SameDayDeliveryUseCase> specialInstructionUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  @Override
  public ViewModel get() {
    return provideSpecialInstructionSDDViewModel(specialInstructionUseCaseProvider.get(), analyticsProvider.get());
  }

  public SpecialInstructionSddViewModelFactory(
      Provider<SameDayDeliveryUseCase> specialInstructionUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    this.specialInstructionUseCaseProvider = specialInstructionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SpecialInstructionSddViewModelFactory create(
      Provider<SameDayDeliveryUseCase> specialInstructionUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    return new SpecialInstructionSddViewModelFactory(specialInstructionUseCaseProvider, analyticsProvider);
  }

  /**
   * Can be called directly with resolved values; checkNotNullFromProvides throws a
   * NullPointerException if the module yields null.
   */
  public static ViewModel provideSpecialInstructionSDDViewModel(
      SameDayDeliveryUseCase specialInstructionUseCase, AnalyticsManager2 analytics) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSpecialInstructionSDDViewModel(specialInstructionUseCase, analytics));
  }
}
