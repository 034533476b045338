/*
 * Builds the past visit info ViewModel for Dagger. The constructor keeps the module and two
 * providers, and get resolves the use case and analytics manager. It passes them to the static
 * helper, which calls the module and rejects a null result.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase;

public final class PviViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<PastVisitInfoUseCase> pviUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public PviViewModelFactory(MmrModule module,
      Provider<PastVisitInfoUseCase> pviUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.module = module;
    this.pviUseCaseProvider = pviUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is resolved before analytics, matching the helper's parameter order, and both
    // providers are queried anew on each call.
    return providePVIViewModel(module, pviUseCaseProvider.get(), analyticsProvider.get());
  }

  public static PviViewModelFactory create(MmrModule module,
      Provider<PastVisitInfoUseCase> pviUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new PviViewModelFactory(module, pviUseCaseProvider, analyticsProvider);
  }

  public static ViewModel providePVIViewModel(MmrModule instance, PastVisitInfoUseCase pviUseCase,
      AnalyticsManager analyticsManager) {
    // Taking the module as an argument lets this static form be used without a factory instance.
    return checkNotNullFromProvides(instance.providePVIViewModel(pviUseCase, analyticsManager));
  }
}
