/*
 * Supplies an AEMContentDelegate built from a build configuration, a SessionManager and a device
 * log. get() resolves the three providers in that order and hands the values to the static
 * providesAEMContentDelegate, which forwards them to SessionModule.SessionProviders and rejects a
 * null result with NullPointerException. The factory stores only providers, so each get() asks
 * them again rather than reusing an earlier delegate.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemContentDelegateFactory implements Factory<AEMContentDelegate> {
  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<SessionManager> commonsQualifierProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AemContentDelegateFactory(Provider<BuildConfiguration> configurationProvider,
      Provider<SessionManager> commonsQualifierProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.configurationProvider = configurationProvider;
    this.commonsQualifierProvider = commonsQualifierProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AEMContentDelegate get() {
    // Each call resolves all three providers anew; whether the same objects come back depends on
    // how those providers are scoped.
    return providesAEMContentDelegate(configurationProvider.get(), commonsQualifierProvider.get(), deviceLogProvider.get());
  }

  public static AemContentDelegateFactory create(
      Provider<BuildConfiguration> configurationProvider,
      Provider<SessionManager> commonsQualifierProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AemContentDelegateFactory(configurationProvider, commonsQualifierProvider, deviceLogProvider);
  }

  public static AEMContentDelegate providesAEMContentDelegate(BuildConfiguration configuration,
      SessionManager commonsQualifier, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesAEMContentDelegate(configuration, commonsQualifier, deviceLog));
  }
}
