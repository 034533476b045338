/*
 * Obtains a MobileConfig from the held BillPayModule2. On each get() call it passes the module the
 * device log fetched from its provider, and it throws a NullPointerException if the module returns
 * null.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final BillPayModule2 module;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public KPMobileConfigFactory(BillPayModule2 module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public MobileConfig get() {
    return provideKPMobileConfig(module, deviceLogProvider.get());
  }

  public static KPMobileConfigFactory create(BillPayModule2 module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new KPMobileConfigFactory(module, deviceLogProvider);
  }

  /**
   * This method is static, so a caller holding the module and a log can build the config without
   * creating this factory.
   */
  public static MobileConfig provideKPMobileConfig(BillPayModule2 instance,
      KaiserDeviceLog kaiserDeviceLog) {
    return checkNotNullFromProvides(instance.provideKPMobileConfig(kaiserDeviceLog));
  }
}
