/*
 * Creates the success-screen view model on demand for the component's view-model map. The
 * component passes in a use-case provider and an analytics provider. Each get() resolves both
 * providers and hands the values to the module's factory method, so the module is called again for
 * every view-model request.
 */
package org.kp.m.linkaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.linkaccount.usecase.LinkedAreaOfCareUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkedAccountSuccessViewModelFactory implements Factory<ViewModel> {
  // Unlike the singleton factories, this one holds its dependencies, so create() returns a new
  // instance on every call.
  public final Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public LinkedAccountSuccessViewModelFactory(
      Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    this.accountLinkingUseCaseProvider = accountLinkingUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are resolved on every call; with the component's uncached providers, each
    // view model gets newly produced dependencies.
    return providesLinkedAccountSuccessViewModel(accountLinkingUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static LinkedAccountSuccessViewModelFactory create(
      Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    return new LinkedAccountSuccessViewModelFactory(accountLinkingUseCaseProvider, analyticsManagerProvider);
  }

  public static ViewModel providesLinkedAccountSuccessViewModel(
      LinkedAreaOfCareUseCase accountLinkingUseCase, AnalyticsManager2 analyticsManager) {
    // A null view model from the module fails here, at the provides check.
    return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesLinkedAccountSuccessViewModel(accountLinkingUseCase, analyticsManager));
  }
}
