/*
 * Supplies the reschedule web ViewModel from AppointmentsDiModule, built from the build
 * configuration, session manager, analytics manager and device log. get resolves those four
 * providers in that order and forwards them to the static provideRescheduleWebViewModel, which
 * calls the module and throws if it returns null. No value is retained between calls.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RescheduleWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  /**
   * Supplies the BuildConfiguration, which the module receives first.
   */
  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public RescheduleWebViewModelFactory(AppointmentsDiModule component,
      Provider<BuildConfiguration> configurationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.configurationProvider = configurationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Every call re-resolves all four providers, so each ViewModel gets whatever the providers
    // hand out at the moment get runs.
    return provideRescheduleWebViewModel(component, configurationProvider.get(), sessionManagerProvider.get(), analyticsProvider.get(), deviceLogProvider.get());
  }

  public static RescheduleWebViewModelFactory create(AppointmentsDiModule component,
      Provider<BuildConfiguration> configurationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new RescheduleWebViewModelFactory(component, configurationProvider, sessionManagerProvider, analyticsProvider, deviceLogProvider);
  }

  /**
   * Static entry taking resolved values; the module instance remains a parameter because the
   * ViewModel comes from its instance method.
   */
  public static ViewModel provideRescheduleWebViewModel(AppointmentsDiModule instance,
      BuildConfiguration configuration, SessionManager sessionManager,
      AnalyticsManager2 analyticsManager, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.provideRescheduleWebViewModel(configuration, sessionManager, analyticsManager, deviceLog));
  }
}
