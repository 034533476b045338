/*
 * Supplies a MobileConfig from DmcDiModule.provideKPMobileConfig, whose only input is the device
 * log. get resolves the log provider on each call, and the static provide method throws a
 * NullPointerException if the module returns a null config.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final DmcDiModule module;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public KPMobileConfigFactory(DmcDiModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public MobileConfig get() {
    // The device log is fetched again on every get, and this class holds no config between calls.
    return provideKPMobileConfig(module, deviceLogProvider.get());
  }

  public static KPMobileConfigFactory create(DmcDiModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new KPMobileConfigFactory(module, deviceLogProvider);
  }

  public static MobileConfig provideKPMobileConfig(DmcDiModule module, KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(module.provideKPMobileConfig(kaiserDeviceLog));
  }
}
