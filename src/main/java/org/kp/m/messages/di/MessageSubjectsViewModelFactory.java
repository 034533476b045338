/*
 * Produces the message-subjects ViewModel from an AnalyticsManager provider and a KaiserDeviceLog
 * provider, by delegating to MessagesDiModule.MessagesProviders.provideMessageSubjectsViewModel.
 * The two providers are stored at construction. Each get() call reads both providers and passes
 * the values to the static factory method.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageSubjectsViewModelFactory implements Factory<ViewModel> {
  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public MessageSubjectsViewModelFactory(Provider<AnalyticsManager> analyticsProvider,
                                         Provider<KaiserDeviceLog> deviceLogProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are queried on every call, analytics first and then the device log.
    return provideMessageSubjectsViewModel(analyticsProvider.get(), deviceLogProvider.get());
  }

  public static MessageSubjectsViewModelFactory create(Provider<AnalyticsManager> analyticsProvider,
                                                       Provider<KaiserDeviceLog> deviceLogProvider) {
    return new MessageSubjectsViewModelFactory(analyticsProvider, deviceLogProvider);
  }

  public static ViewModel provideMessageSubjectsViewModel(AnalyticsManager analyticsProvider,
                                                          KaiserDeviceLog deviceLogProvider) {
    // The result is typed as the base ViewModel class. checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageSubjectsViewModel(analyticsProvider, deviceLogProvider));
  }
}
