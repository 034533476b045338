/*
 * Dagger factory that builds a NotificationUseCaseImpl from five providers: a
 * notification-settings provider use case, the app settings store, the session manager, the
 * entitlement repository and a logger. The constructor and create only store the providers; get()
 * resolves and casts each value in that order and passes them to newInstance, so each get() yields
 * a new instance.
 */
package org.kp.m.coverageandcosts.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NotificationSettingsUseCaseFactory implements Factory {
  public final Provider notificationUseCaseProvider;

  /**
   * Its value is cast to AppSettingsStore, the second argument.
   */
  public final Provider preferencesProvider;

  /**
   * Its value is cast to SessionManager, the third argument.
   */
  public final Provider utilsProvider;

  public final Provider entitlementsProvider;

  public final Provider loggerProvider;

  public NotificationSettingsUseCaseFactory(Provider notificationUseCaseProvider,
      Provider preferencesProvider,
      Provider utilsProvider,
      Provider entitlementsProvider,
      Provider loggerProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilsProvider = utilsProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationUseCaseImpl get() {
    // Provider is raw, so a provider wired with the wrong type compiles and throws
    // ClassCastException only here.
    return newInstance((NotificationSettingsProviderUseCase) notificationUseCaseProvider.get(),
        (AppSettingsStore) preferencesProvider.get(), (SessionManager) utilsProvider.get(),
        (EntitlementRepository) entitlementsProvider.get(), (KaiserDeviceLog) loggerProvider.get());
  }

  public static NotificationSettingsUseCaseFactory create(Provider notificationUseCaseProvider,
      Provider preferencesProvider,
      Provider utilsProvider,
      Provider entitlementsProvider,
      Provider loggerProvider) {
    // Builds the factory only; no provider is called until get().
    return new NotificationSettingsUseCaseFactory(notificationUseCaseProvider, preferencesProvider, utilsProvider, entitlementsProvider, loggerProvider);
  }

  /**
   * Proxies {@link NotificationUseCaseImpl#NotificationUseCaseImpl(NotificationSettingsProviderUseCase, AppSettingsStore, SessionManager, EntitlementRepository, KaiserDeviceLog)}.
   */
  public static NotificationUseCaseImpl newInstance(
      NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
      AppSettingsStore appSettingsStore, SessionManager sessionManager, EntitlementRepository entitlementRepository,
      KaiserDeviceLog logger) {
    // Can be called directly with resolved dependencies, without going through the providers.
    return new NotificationUseCaseImpl(notificationSettingsProviderUseCase, appSettingsStore, sessionManager, entitlementRepository, logger);
  }
}
