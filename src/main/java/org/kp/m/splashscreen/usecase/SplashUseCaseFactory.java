/*
 * Builds SplashUseCaseImpl objects for Dagger from eight held providers: the application, build
 * and user configuration, settings, session, access level, device log and app flow. create stores
 * the providers in a new factory. Each get call resolves all eight in declaration order and hands
 * the values to newInstance, which passes them to the constructor in the same order. Nothing is
 * cached, so every get yields a separate use case. SplashUseCaseImpl is not imported, so it is the
 * class of that name in this package.
 */
package org.kp.m.splashscreen.usecase;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.m.core.access.AccessLevelProvider;

public final class SplashUseCaseFactory implements Factory<SplashUseCaseImpl> {
  /**
   * All eight providers are final and set once in the constructor, and none is checked for null
   * here.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BuildConfiguration> configurationProvider;

  private final Provider<AppSettingsStore> settingsManagerProvider;

  private final Provider<SessionManager> kpSessionManagerProvider;

  private final Provider<UserFeatureConfig> configProvider;

  private final Provider<AccessLevelProvider> accessProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  private final Provider<AppFlow> appFlowProvider;

  public SplashUseCaseFactory(
      Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AppSettingsStore> settingsManagerProvider,
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<UserFeatureConfig> configProvider,
      Provider<AccessLevelProvider> accessProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {

    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.kpSessionManagerProvider = kpSessionManagerProvider;
    this.configProvider = configProvider;
    this.accessProvider = accessProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public SplashUseCaseImpl get() {
    // Each provider is queried once per call, so any work a provider does on get runs once for
    // every use case built.
    return newInstance(
        applicationProvider.get(),
        configurationProvider.get(),
        settingsManagerProvider.get(),
        kpSessionManagerProvider.get(),
        configProvider.get(),
        accessProvider.get(),
        deviceLogProvider.get(),
        appFlowProvider.get());
  }

  /**
   * Takes the same eight providers as the constructor and only forwards them.
   */
  public static SplashUseCaseFactory create(
      Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AppSettingsStore> settingsManagerProvider,
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<UserFeatureConfig> configProvider,
      Provider<AccessLevelProvider> accessProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    return new SplashUseCaseFactory(
        applicationProvider,
        configurationProvider,
        settingsManagerProvider,
        kpSessionManagerProvider,
        configProvider,
        accessProvider,
        deviceLogProvider,
        appFlowProvider);
  }

  /**
   * Direct construction path with no providers, whose argument order follows the SplashUseCaseImpl
   * constructor.
   */
  public static SplashUseCaseImpl newInstance(
      Application application,
      BuildConfiguration configuration,
      AppSettingsStore settingsManager,
      SessionManager kpSessionManager,
      UserFeatureConfig config,
      AccessLevelProvider access,
      KaiserDeviceLog deviceLog,
      AppFlow appFlow) {
    return new SplashUseCaseImpl(
        application,
        configuration,
        settingsManager,
        kpSessionManager,
        config,
        access,
        deviceLog,
        appFlow);
  }
}
