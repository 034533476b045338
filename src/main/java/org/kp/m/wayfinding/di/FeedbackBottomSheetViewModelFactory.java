/*
 * Dagger factory that produces the feedback bottom sheet view model from a wayfinding interactor,
 * an analytics manager and a device log. get() pulls each dependency from its raw Provider, casts
 * it, and delegates to the static method. That method calls WayfindingModule2's companion and
 * rejects a null result. A new view model is requested on every get().
 */
package org.kp.m.wayfinding.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.wayfinding.usecase.WayfindingInteractor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FeedbackBottomSheetViewModelFactory implements Factory<ViewModel> {
  /**
   * Must yield a WayfindingInteractor, or the cast in get() fails.
   */
  public final Provider wayfindingUseCaseProvider;

  public final Provider analyticsProvider;

  public final Provider deviceLogProvider;

  public FeedbackBottomSheetViewModelFactory(Provider wayfindingUseCaseProvider,
      Provider analyticsProvider, Provider deviceLogProvider) {
    this.wayfindingUseCaseProvider = wayfindingUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    return providesWayfindingFeedbackBottomSheetViewModel((WayfindingInteractor) wayfindingUseCaseProvider.get(), (AnalyticsManager2) analyticsProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static FeedbackBottomSheetViewModelFactory create(
      Provider wayfindingUseCaseProvider, Provider analyticsProvider,
      Provider deviceLogProvider) {
    return new FeedbackBottomSheetViewModelFactory(wayfindingUseCaseProvider, analyticsProvider, deviceLogProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive null.
   */
  public static ViewModel providesWayfindingFeedbackBottomSheetViewModel(
      WayfindingInteractor wayfindingUseCase, AnalyticsManager2 analyticsManager,
      KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesWayfindingFeedbackBottomSheetViewModel(wayfindingUseCase, analyticsManager, deviceLog));
  }
}
