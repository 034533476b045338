package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.session.usecase.RoleMappingUseCase;
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCase;

/**
 * Supplies the confirmation screen ViewModel through SettingsModule.Companion, resolving all four
 * providers on every get().
 */
public final class ConfirmationViewModelFactory implements Factory<ViewModel> {
  public final Provider<SaveAreaOfCareUseCase> saveAreaOfCareUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  /**
   * Despite its name, this provider supplies a RoleMappingUseCase.
   */
  public final Provider<RoleMappingUseCase> sessionUseCaseProvider;

  public final Provider<AppFlow> appFlowProvider;

  public ConfirmationViewModelFactory(Provider<SaveAreaOfCareUseCase> saveAreaOfCareUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<RoleMappingUseCase> sessionUseCaseProvider,
      Provider<AppFlow> appFlowProvider) {
    this.saveAreaOfCareUseCaseProvider = saveAreaOfCareUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    return providesConfirmationViewModel(saveAreaOfCareUseCaseProvider.get(), analyticsProvider.get(), sessionUseCaseProvider.get(), appFlowProvider.get());
  }

  public static ConfirmationViewModelFactory create(
      Provider<SaveAreaOfCareUseCase> saveAreaOfCareUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<RoleMappingUseCase> sessionUseCaseProvider,
      Provider<AppFlow> appFlowProvider) {
    return new ConfirmationViewModelFactory(saveAreaOfCareUseCaseProvider, analyticsProvider, sessionUseCaseProvider, appFlowProvider);
  }

  public static ViewModel providesConfirmationViewModel(SaveAreaOfCareUseCase saveAreaOfCareUseCase,
      AnalyticsManager2 analyticsManager, RoleMappingUseCase roleMappingUseCase, AppFlow appFlow) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // ViewModel.
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesConfirmationViewModel(saveAreaOfCareUseCase, analyticsManager, roleMappingUseCase, appFlow));
  }
}
