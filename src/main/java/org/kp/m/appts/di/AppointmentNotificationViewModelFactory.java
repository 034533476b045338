/*
 * Builds the appointment notification ViewModel by pulling a NotificationsUseCase, SessionManager,
 * NotificationSettingsProviderUseCase, AnalyticsManager2 and device log from their providers and
 * passing them, with the stored module, to the module's provideAppointmentNotificationViewModel.
 * The static create and provide methods let callers build the factory, or the ViewModel itself,
 * without going through an existing instance. Each get resolves all five providers again and keeps
 * nothing. A null from the module ends in an exception rather than a null ViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appts.notifications.usecase.NotificationsUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentNotificationViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  /**
   * This and the four providers below are each asked for a value on every get; none of the results
   * is stored in this class.
   */
  public final Provider<NotificationsUseCase> notificationUseCaseProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AppointmentNotificationViewModelFactory(AppointmentsDiModule component,
      Provider<NotificationsUseCase> notificationUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order; if one throws, the later ones and the module method are not reached.
    return provideAppointmentNotificationViewModel(component, notificationUseCaseProvider.get(), sessionManagerProvider.get(), notificationSettingsProvider.get(), analyticsProvider.get(), deviceLogProvider.get());
  }

  public static AppointmentNotificationViewModelFactory create(AppointmentsDiModule component,
      Provider<NotificationsUseCase> notificationUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AppointmentNotificationViewModelFactory(component, notificationUseCaseProvider, sessionManagerProvider, notificationSettingsProvider, analyticsProvider, deviceLogProvider);
  }

  /**
   * The return type is the base ViewModel, so a caller needing the concrete notification ViewModel
   * must cast; a null from the module ends in a NullPointerException instead of a null result.
   */
  public static ViewModel provideAppointmentNotificationViewModel(AppointmentsDiModule instance,
      NotificationsUseCase notificationUseCase, SessionManager sessionManager,
      NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
      AnalyticsManager2 analyticsManager2, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentNotificationViewModel(notificationUseCase, sessionManager, notificationSettingsProviderUseCase, analyticsManager2, deviceLog));
  }
}
