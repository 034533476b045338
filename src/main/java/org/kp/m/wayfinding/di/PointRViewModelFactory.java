/*
 * Dagger factory for the main wayfinding view model, combining nine dependencies: the wayfinding
 * interactor, logging, analytics, tracing, arrival detection, PointrUtils, Qualtrics, location and
 * session cleanup. get() calls every Provider once, casts each result to its parameter type and
 * passes them to providesPointRViewModel. That method delegates to WayfindingModule2's companion
 * and rejects null. A new view model is built on every get().
 */
package org.kp.m.wayfinding.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.wayfinding.PointrUtils;
import org.kp.m.wayfinding.usecase.WayfindingInteractor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PointRViewModelFactory implements Factory<ViewModel> {
  public final Provider wayfindingUseCaseProvider;

  public final Provider deviceLogProvider;

  public final Provider analyticsProvider;

  public final Provider traceManagerProvider;

  /**
   * The cast in get() expects an ArrivalDetectionUseCase here; the component passes its arrival
   * notification use case Provider.
   */
  public final Provider feedbackUseCaseProvider;

  public final Provider pointrUtilsProvider;

  public final Provider qualtricsProvider;

  /**
   * Must yield a LocationProvider; the component fills it with the LocationProviderFactory
   * Provider.
   */
  public final Provider commonsUtilProvider;

  /**
   * Must yield a SessionCleaner; the component fills it from ApplicationContextUtilFactory.
   */
  public final Provider commonsDataProvider;

  public PointRViewModelFactory(Provider wayfindingUseCaseProvider, Provider deviceLogProvider,
      Provider analyticsProvider, Provider traceManagerProvider, Provider feedbackUseCaseProvider,
      Provider pointrUtilsProvider, Provider qualtricsProvider, Provider commonsUtilProvider,
      Provider commonsDataProvider) {
    this.wayfindingUseCaseProvider = wayfindingUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.analyticsProvider = analyticsProvider;
    this.traceManagerProvider = traceManagerProvider;
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
    this.pointrUtilsProvider = pointrUtilsProvider;
    this.qualtricsProvider = qualtricsProvider;
    this.commonsUtilProvider = commonsUtilProvider;
    this.commonsDataProvider = commonsDataProvider;
  }

  @Override
  public ViewModel get() {
    // Provider order follows the constructor, and each cast must match the value supplied. Because
    // the fields are raw, a mismatch only surfaces here as a ClassCastException.
    return providesPointRViewModel((WayfindingInteractor) wayfindingUseCaseProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (AnalyticsManager2) analyticsProvider.get(), (TraceManager) traceManagerProvider.get(), (ArrivalDetectionUseCase) feedbackUseCaseProvider.get(), (PointrUtils) pointrUtilsProvider.get(), (QualtricsManager) qualtricsProvider.get(), (LocationProvider) commonsUtilProvider.get(), (SessionCleaner) commonsDataProvider.get());
  }

  public static PointRViewModelFactory create(Provider wayfindingUseCaseProvider,
      Provider deviceLogProvider, Provider analyticsProvider, Provider traceManagerProvider,
      Provider feedbackUseCaseProvider, Provider pointrUtilsProvider, Provider qualtricsProvider,
      Provider commonsUtilProvider, Provider commonsDataProvider) {
    return new PointRViewModelFactory(wayfindingUseCaseProvider, deviceLogProvider, analyticsProvider, traceManagerProvider, feedbackUseCaseProvider, pointrUtilsProvider, qualtricsProvider, commonsUtilProvider, commonsDataProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ViewModel providesPointRViewModel(WayfindingInteractor wayfindingUseCase,
      KaiserDeviceLog deviceLog, AnalyticsManager2 analyticsManager, TraceManager traceManager,
      ArrivalDetectionUseCase arrivalDetectionUseCase, PointrUtils pointrUtils,
      QualtricsManager qualtricsManager, LocationProvider locationProvider,
      SessionCleaner sessionCleaner) {
    return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesPointRViewModel(wayfindingUseCase, deviceLog, analyticsManager, traceManager, arrivalDetectionUseCase, pointrUtils, qualtricsManager, locationProvider, sessionCleaner));
  }
}
