/*
 * Supplies a MobileConfig by resolving the log provider on each get() and passing the log to
 * MessagesDiModule.MessagesProviders.provideKPMobileConfig, with a null result rejected.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
  public final Provider<KaiserDeviceLog> logProvider;

  public KPMobileConfigFactory(Provider<KaiserDeviceLog> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public MobileConfig get() {
    return provideKPMobileConfig(logProvider.get());
  }

  public static KPMobileConfigFactory create(Provider<KaiserDeviceLog> logProvider) {
    return new KPMobileConfigFactory(logProvider);
  }

  public static MobileConfig provideKPMobileConfig(KaiserDeviceLog log) {
    // checkNotNullFromProvides throws NullPointerException on a null config, so injection fails
    // here instead of passing null on.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideKPMobileConfig(log));
  }
}
