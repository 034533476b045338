/*
 * Supplies the ViewModel that MessagesDiModule.MessagesProviders.providesRecommendationsViewModel
 * builds from a CreateMessageUseCase, an AnalyticsManager and a log. Each get() resolves the three
 * providers in that order and passes them through the static provide method. That method rejects a
 * null result with NullPointerException. SubCategoryViewModelFactory takes the same use case type.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RecommendationsViewModelFactory implements Factory<ViewModel> {
  /**
   * Held as a Provider so the use case is resolved on each get() rather than when the factory is
   * created.
   */
  public final Provider<CreateMessageUseCase> createMessageUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public RecommendationsViewModelFactory(
      Provider<CreateMessageUseCase> createMessageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<KaiserDeviceLog> logProvider) {
    this.createMessageUseCaseProvider = createMessageUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // An exception from any provider stops the later ones, and no ViewModel is built.
    return providesRecommendationsViewModel(createMessageUseCaseProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static RecommendationsViewModelFactory create(
      Provider<CreateMessageUseCase> createMessageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<KaiserDeviceLog> logProvider) {
    return new RecommendationsViewModelFactory(createMessageUseCaseProvider, analyticsProvider, logProvider);
  }

  public static ViewModel providesRecommendationsViewModel(
      CreateMessageUseCase createMessageUseCase, AnalyticsManager analytics, KaiserDeviceLog log) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesRecommendationsViewModel(createMessageUseCase, analytics, log));
  }
}
