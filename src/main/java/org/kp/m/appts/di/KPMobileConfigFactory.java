/*
 * Provides MobileConfig for injection: a KaiserDeviceLog is pulled from its provider on each get()
 * and passed to AppointmentsDiModule.provideKPMobileConfig.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final AppointmentsDiModule module;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public KPMobileConfigFactory(AppointmentsDiModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public MobileConfig get() {
    // The logger is the module's only input here, and each call resolves it again.
    return provideKPMobileConfig(module, deviceLogProvider.get());
  }

  public static KPMobileConfigFactory create(AppointmentsDiModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new KPMobileConfigFactory(module, deviceLogProvider);
  }

  public static MobileConfig provideKPMobileConfig(AppointmentsDiModule module,
      KaiserDeviceLog logger) {
    // A null MobileConfig from the module becomes a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideKPMobileConfig(logger));
  }
}
