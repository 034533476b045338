/*
 * Builds the BillPayPreferencesUseCase from five dependencies: a notification settings use case,
 * app settings store, session manager, entitlement repository and device log, each resolved from
 * its provider when get() runs. The held BillPayModule2 constructs the use case through its own
 * method, and the static provide method rejects a null result. The class name refers to
 * notifications, but the object it yields is typed as BillPayPreferencesUseCase, so code that asks
 * for it by type must request that type.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.billpay.usecase.BillPayPreferencesUseCase;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NotificationUseCaseFactory implements Factory<BillPayPreferencesUseCase> {
  public final BillPayModule2 module;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  public final Provider<AppSettingsStore> appSettingsStoreProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NotificationUseCaseFactory(
      BillPayModule2 module,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public BillPayPreferencesUseCase get() {
    // Arguments resolve left to right. An exception from an earlier provider, such as the session
    // manager, keeps the entitlement and log providers from being called.
    return providesNotificationUseCase(module, notificationSettingsProvider.get(), appSettingsStoreProvider.get(), sessionManagerProvider.get(), entitlementsProvider.get(), deviceLogProvider.get());
  }

  public static NotificationUseCaseFactory create(
      BillPayModule2 module,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NotificationUseCaseFactory(module, notificationSettingsProvider, appSettingsStoreProvider, sessionManagerProvider, entitlementsProvider, deviceLogProvider);
  }

  public static BillPayPreferencesUseCase providesNotificationUseCase(BillPayModule2 instance,
      NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
      AppSettingsStore appSettingsStore, SessionManager sessionManager,
      EntitlementRepository entitlementRepository, KaiserDeviceLog kaiserDeviceLog) {
    // Passes the five values in the same order in which the constructor takes their providers.
    // Each value has a distinct type, so a misordering would not compile.
    return checkNotNullFromProvides(instance.providesNotificationUseCase(notificationSettingsProviderUseCase, appSettingsStore, sessionManager, entitlementRepository, kaiserDeviceLog));
  }
}
