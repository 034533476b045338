/*
 * Builds NotificationTakeOverUseCaseImpl objects for Dagger from six providers: AppSettingsStore,
 * NotificationSettingsProviderUseCase, EntitlementRepository, the Android Application,
 * BuildConfiguration and DeveloperConfig. Each get() reads all six providers in field order and
 * passes them to newInstance, the only place in this class that calls the constructor, so every
 * call yields a new use case. create only stores the providers, which lets the factory be built
 * before any dependency exists.
 */
package org.kp.m.dashboard.notificationtakeover.usecase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;

public final class NotificationTakeOverUseCaseFactory implements Factory<NotificationTakeOverUseCaseImpl> {
  /**
   * Holds the AppSettingsStore provider, whose value becomes the appSettings argument.
   */
  public final Provider<AppSettingsStore> commonsProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  /**
   * Supplies the Android Application instance, which is passed to the use case unchanged.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Provider for DeveloperConfig, whose value comes last in every argument list below.
   */
  public final Provider<DeveloperConfig> coreConfigProvider;

  public NotificationTakeOverUseCaseFactory(
      Provider<AppSettingsStore> commonsProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<DeveloperConfig> coreConfigProvider) {
    this.commonsProvider = commonsProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public NotificationTakeOverUseCaseImpl get() {
    // No value is cached, and every call re-queries the providers, so their own scoping decides
    // whether dependencies are shared between use cases.
    return newInstance(
        commonsProvider.get(),
        notificationSettingsProvider.get(),
        entitlementsProvider.get(),
        applicationProvider.get(),
        configurationProvider.get(),
        coreConfigProvider.get());
  }

  public static NotificationTakeOverUseCaseFactory create(
      Provider<AppSettingsStore> commonsProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<DeveloperConfig> coreConfigProvider) {
    return new NotificationTakeOverUseCaseFactory(
        commonsProvider,
        notificationSettingsProvider,
        entitlementsProvider,
        applicationProvider,
        configurationProvider,
        coreConfigProvider);
  }

  /**
   * The parameter names here (appSettings, notifSettings, coreConfig) are the names the
   * dependencies carry into the constructor call.
   */
  public static NotificationTakeOverUseCaseImpl newInstance(
      AppSettingsStore appSettings,
      NotificationSettingsProviderUseCase notifSettings,
      EntitlementRepository entitlementRepository,
      Application application,
      BuildConfiguration configuration,
      DeveloperConfig coreConfig) {
    return new NotificationTakeOverUseCaseImpl(
        appSettings,
        notifSettings,
        entitlementRepository,
        application,
        configuration,
        coreConfig);
  }
}
