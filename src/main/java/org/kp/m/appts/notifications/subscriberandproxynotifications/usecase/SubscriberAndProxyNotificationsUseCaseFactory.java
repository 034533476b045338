/*
 * Dagger factory that builds SubscriberAndProxyNotificationsUseCaseImpl from four dependencies:
 * the appointment local store, the notification-settings use case, the session manager and the
 * notification local store. get resolves every provider when it is called and hands the values to
 * newInstance, so each call yields a new implementation. create wraps providers for later use, and
 * newInstance builds from values the caller already holds.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;

public final class SubscriberAndProxyNotificationsUseCaseFactory implements Factory<SubscriberAndProxyNotificationsUseCaseImpl> {
  /**
   * The four providers are public and final. get reads them in the order they are declared here.
   */
  public final Provider<AppointmentLocalStore> appointmentLocalDataProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider;

  public SubscriberAndProxyNotificationsUseCaseFactory(
      Provider<AppointmentLocalStore> appointmentLocalDataProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider) {
    this.appointmentLocalDataProvider = appointmentLocalDataProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.commonsProvider = commonsProvider;
    this.appointmentListLocalModelProvider = appointmentListLocalModelProvider;
  }

  @Override
  public SubscriberAndProxyNotificationsUseCaseImpl get() {
    // Providers are resolved at call time, so each get uses whatever the providers supply at that
    // moment.
    return newInstance(appointmentLocalDataProvider.get(), notificationSettingsProvider.get(), commonsProvider.get(), appointmentListLocalModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SubscriberAndProxyNotificationsUseCaseFactory create(
      Provider<AppointmentLocalStore> appointmentLocalDataProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider) {
    return new SubscriberAndProxyNotificationsUseCaseFactory(appointmentLocalDataProvider, notificationSettingsProvider, commonsProvider, appointmentListLocalModelProvider);
  }

  /**
   * Passes its arguments to the implementation's constructor unchanged and in the same order.
   */
  public static SubscriberAndProxyNotificationsUseCaseImpl newInstance(
      AppointmentLocalStore appointmentLocalStore,
      NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
      SessionManager sessionManager,
      AppointmentsNotificationLocalStore appointmentsNotificationLocalStore) {
    return new SubscriberAndProxyNotificationsUseCaseImpl(appointmentLocalStore, notificationSettingsProviderUseCase, sessionManager, appointmentsNotificationLocalStore);
  }
}
