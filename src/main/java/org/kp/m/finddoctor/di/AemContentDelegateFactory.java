/*
 * Supplies an AEMContentDelegate by pulling a SessionManager, a BuildConfiguration and a
 * KaiserDeviceLog from three providers and handing them to FindDoctorModule.Companion. The graph
 * either builds the factory through create() and calls get(), or calls the static
 * providesAEMContentDelegate directly with values it has already resolved.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemContentDelegateFactory implements Factory<AEMContentDelegate> {
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public AemContentDelegateFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.configurationProvider = configurationProvider;
    this.logProvider = logProvider;
  }

  @Override
  public AEMContentDelegate get() {
    // Resolves the three providers in argument order on each call, so each get() asks them again
    // rather than reusing earlier values.
    return providesAEMContentDelegate(sessionManagerProvider.get(), configurationProvider.get(), logProvider.get());
  }

  public static AemContentDelegateFactory create(Provider<SessionManager> sessionManagerProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider) {
    return new AemContentDelegateFactory(sessionManagerProvider, configurationProvider, logProvider);
  }

  public static AEMContentDelegate providesAEMContentDelegate(SessionManager sessionManager,
      BuildConfiguration configuration, KaiserDeviceLog log) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null delegate is never handed to callers.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAEMContentDelegate(sessionManager, configuration, log));
  }
}
