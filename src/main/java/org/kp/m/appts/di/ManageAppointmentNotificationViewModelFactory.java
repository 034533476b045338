/*
 * Provides the manage-appointment-notification ViewModel by resolving a
 * SubscriberAndProxyNotificationsUseCase and a SessionManager and handing both to
 * AppointmentsDiModule. The static helper holds the module call and the non-null check, so get()
 * and direct callers behave the same.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.notifications.subscriberandproxynotifications.usecase.SubscriberAndProxyNotificationsUseCase;
import org.kp.m.commons.SessionManager;

public final class ManageAppointmentNotificationViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule module;

  public final Provider<SubscriberAndProxyNotificationsUseCase> notificationUseCaseProvider;

  public final Provider<SessionManager> commonsProvider;

  public ManageAppointmentNotificationViewModelFactory(AppointmentsDiModule module,
      Provider<SubscriberAndProxyNotificationsUseCase> notificationUseCaseProvider,
      Provider<SessionManager> commonsProvider) {
    this.module = module;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is resolved before the session manager, matching the module's parameter order;
    // both are resolved anew on each call.
    return provideManageAppointmentNotificationViewModel(module, notificationUseCaseProvider.get(), commonsProvider.get());
  }

  public static ManageAppointmentNotificationViewModelFactory create(AppointmentsDiModule module,
      Provider<SubscriberAndProxyNotificationsUseCase> notificationUseCaseProvider,
      Provider<SessionManager> commonsProvider) {
    // Each call builds a separate factory around the supplied providers.
    return new ManageAppointmentNotificationViewModelFactory(module, notificationUseCaseProvider, commonsProvider);
  }

  public static ViewModel provideManageAppointmentNotificationViewModel(AppointmentsDiModule module,
      SubscriberAndProxyNotificationsUseCase notificationUseCase, SessionManager commons) {
    // Throws a NullPointerException via checkNotNullFromProvides when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideManageAppointmentNotificationViewModel(notificationUseCase, commons));
  }
}
