/*
 * Dagger factory that builds ReScheduleAppointmentUseCaseImpl from a session manager, a mobile
 * config and a device log. get resolves the three providers at call time and passes the values to
 * newInstance in that order, so each call creates a new use case and nothing is cached here.
 * create only wraps the providers, while newInstance builds directly from values already at hand.
 */
package org.kp.m.appts.ncalrescheduleappointment.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RescheduleAppointmentUseCaseFactory implements Factory<ReScheduleAppointmentUseCaseImpl> {
  public final Provider<SessionManager> commonsProvider;

  public final Provider<MobileConfig> configProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public RescheduleAppointmentUseCaseFactory(Provider<SessionManager> commonsProvider,
      Provider<MobileConfig> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ReScheduleAppointmentUseCaseImpl get() {
    return newInstance(commonsProvider.get(), configProvider.get(), deviceLogProvider.get());
  }

  public static RescheduleAppointmentUseCaseFactory create(
      Provider<SessionManager> commonsProvider,
      Provider<MobileConfig> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new RescheduleAppointmentUseCaseFactory(commonsProvider, configProvider, deviceLogProvider);
  }

  /**
   * Argument order matches the implementation's constructor: session manager, config, then log.
   */
  public static ReScheduleAppointmentUseCaseImpl newInstance(SessionManager sessionManager,
      MobileConfig mobileConfig, KaiserDeviceLog log) {
    return new ReScheduleAppointmentUseCaseImpl(sessionManager, mobileConfig, log);
  }
}
