/*
 * Supplies a MobileConfig that CareCompanionModule.Companion builds from a device logger. Each
 * get() reads the logger provider and calls the module again. In the component the logger comes
 * from the core component, and the config feeds the remote repository.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.config.MobileConfig;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final Provider<KaiserDeviceLog> loggerProvider;

  public KPMobileConfigFactory(Provider<KaiserDeviceLog> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MobileConfig get() {
    return provideKPMobileConfig(loggerProvider.get());
  }

  public static KPMobileConfigFactory create(Provider<KaiserDeviceLog> loggerProvider) {
    return new KPMobileConfigFactory(loggerProvider);
  }

  public static MobileConfig provideKPMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideKPMobileConfig(kaiserDeviceLog));
  }
}
