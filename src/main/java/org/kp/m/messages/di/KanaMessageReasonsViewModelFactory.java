/*
 * Supplies the ViewModel built by
 * MessagesDiModule.MessagesProviders.provideKanaMessageReasonsViewModel from an AnalyticsManager
 * and a log. get() resolves the analytics provider before the log provider and passes both through
 * the static provide method, which rejects a null result.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KanaMessageReasonsViewModelFactory implements Factory<ViewModel> {
  /**
   * Neither provider is called until get(), so constructing this factory touches neither analytics
   * nor logging.
   */
  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public KanaMessageReasonsViewModelFactory(Provider<AnalyticsManager> analyticsProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    return provideKanaMessageReasonsViewModel(analyticsProvider.get(), logProvider.get());
  }

  public static KanaMessageReasonsViewModelFactory create(
      Provider<AnalyticsManager> analyticsProvider, Provider<KaiserDeviceLog> logProvider) {
    return new KanaMessageReasonsViewModelFactory(analyticsProvider, logProvider);
  }

  public static ViewModel provideKanaMessageReasonsViewModel(AnalyticsManager analytics,
      KaiserDeviceLog log) {
    // A null ViewModel from the module raises NullPointerException here.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideKanaMessageReasonsViewModel(analytics, log));
  }
}
