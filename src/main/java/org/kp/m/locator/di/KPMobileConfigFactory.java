/*
 * Supplies the MobileConfig for injection by fetching a device log from its provider on each get()
 * and passing it to the module's provideKPMobileConfig. A null result is turned into an exception.
 * No result is cached here, so every get() calls the module again.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final LocatorDiModule module;

  public final Provider<KaiserDeviceLog> logProvider;

  public KPMobileConfigFactory(LocatorDiModule module, Provider<KaiserDeviceLog> logProvider) {
    this.module = module;
    this.logProvider = logProvider;
  }

  @Override
  public MobileConfig get() {
    return provideKPMobileConfig(module, logProvider.get());
  }

  public static KPMobileConfigFactory create(LocatorDiModule module,
      Provider<KaiserDeviceLog> logProvider) {
    return new KPMobileConfigFactory(module, logProvider);
  }

  public static MobileConfig provideKPMobileConfig(LocatorDiModule module, KaiserDeviceLog log) {
    // Throws a NullPointerException rather than returning null if the module gives no config.
    return Preconditions.checkNotNullFromProvides(module.provideKPMobileConfig(log));
  }
}
