/*
 * Assembles a NotificationsUseCase by handing five dependencies to the module's
 * provideNotificationUseCase: the notification settings provider use case, the appointments
 * notification local store, the appointment local store, the session manager and the entitlement
 * repository. The constructor and create() store the providers untouched; each get() resolves them
 * in that order and invokes the held AppointmentsDiModule, keeping no result.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.notifications.usecase.NotificationsUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NotificationUseCaseFactory implements Factory<NotificationsUseCase> {
  public final AppointmentsDiModule appointmentComponent;

  /**
   * Supplies a NotificationSettingsProviderUseCase, which is passed on as the first module
   * argument.
   */
  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  /**
   * Supplies the AppointmentsNotificationLocalStore; the static helper receives it as
   * appointmentListModel.
   */
  public final Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider;

  public final Provider<AppointmentLocalStore> localDataProvider;

  /**
   * Supplies the SessionManager, which is passed to the module as commons.
   */
  public final Provider<SessionManager> commonsProvider;

  /**
   * Supplies the EntitlementRepository, the last module argument.
   */
  public final Provider<EntitlementRepository> entitlementsProvider;

  public NotificationUseCaseFactory(AppointmentsDiModule appointmentComponent,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider,
      Provider<AppointmentLocalStore> localDataProvider,
      Provider<SessionManager> commonsProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    this.appointmentComponent = appointmentComponent;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.appointmentListModelProvider = appointmentListModelProvider;
    this.localDataProvider = localDataProvider;
    this.commonsProvider = commonsProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public NotificationsUseCase get() {
    // Resolution runs left to right, so the settings use case is fetched before the stores, the
    // session manager and the entitlements; a failure in any provider aborts the call before the
    // module runs.
    return provideNotificationUseCase(appointmentComponent, notificationSettingsProvider.get(), appointmentListModelProvider.get(), localDataProvider.get(), commonsProvider.get(), entitlementsProvider.get());
  }

  public static NotificationUseCaseFactory create(
      AppointmentsDiModule appointmentComponent,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider,
      Provider<AppointmentLocalStore> localDataProvider,
      Provider<SessionManager> commonsProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    return new NotificationUseCaseFactory(appointmentComponent, notificationSettingsProvider, appointmentListModelProvider, localDataProvider, commonsProvider, entitlementsProvider);
  }

  public static NotificationsUseCase provideNotificationUseCase(
      AppointmentsDiModule appointmentComponent,
      NotificationSettingsProviderUseCase notificationSettingsProvider,
      AppointmentsNotificationLocalStore appointmentListModel, AppointmentLocalStore localData,
      SessionManager commons, EntitlementRepository entitlements) {
    // NullPointerException is thrown if the module yields null, so injection sites never receive a
    // null use case.
    return checkNotNullFromProvides(appointmentComponent.provideNotificationUseCase(notificationSettingsProvider, appointmentListModel, localData, commons, entitlements));
  }
}
