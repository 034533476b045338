/*
 * Builds an AEMContentDelegate for dependency injection by pulling a SessionManager,
 * BuildConfiguration and KaiserDeviceLog from their providers and handing them to
 * AppointmentsDiModule. The instance get() and the static providesAemDelegate share one path, so
 * the null check applies to both.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemDelegateFactory implements Factory<AEMContentDelegate> {
  public final AppointmentsDiModule module;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AemDelegateFactory(AppointmentsDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AEMContentDelegate get() {
    // Each call asks all three providers again, in argument order, so any instance reuse or
    // scoping comes from those providers, not from this factory.
    return providesAemDelegate(module, commonsProvider.get(), configurationProvider.get(), deviceLogProvider.get());
  }

  public static AemDelegateFactory create(AppointmentsDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AemDelegateFactory(module, commonsProvider, configurationProvider, deviceLogProvider);
  }

  public static AEMContentDelegate providesAemDelegate(AppointmentsDiModule module,
      SessionManager sessionManager, BuildConfiguration configuration, KaiserDeviceLog deviceLog) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null delegate never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesAemDelegate(sessionManager, configuration, deviceLog));
  }
}
