/*
 * Supplies a MobileConfig built by FindDoctorModule.Companion.provideKPMobileConfig from a
 * KaiserDeviceLog. The factory keeps the log provider and resolves it on every get(), so create()
 * returns a new factory rather than a shared one.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KpMobileConfigFactory implements Factory<MobileConfig> {
  public final Provider<KaiserDeviceLog> logProvider;

  public KpMobileConfigFactory(Provider<KaiserDeviceLog> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public MobileConfig get() {
    return provideKPMobileConfig(logProvider.get());
  }

  public static KpMobileConfigFactory create(Provider<KaiserDeviceLog> logProvider) {
    return new KpMobileConfigFactory(logProvider);
  }

  public static MobileConfig provideKPMobileConfig(KaiserDeviceLog log) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideKPMobileConfig(log));
  }
}
