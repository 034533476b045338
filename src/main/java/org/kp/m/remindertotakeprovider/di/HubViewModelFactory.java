/*
 * Produces the hub screen's ViewModel from a SessionManager by delegating to
 * RemindersToTakeModule. The component stores one instance of this factory as the Provider in its
 * view-model map. Each time that Provider is used, get first pulls a session manager from its own
 * Provider.
 */
package org.kp.m.remindertotakeprovider.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class HubViewModelFactory implements Factory<ViewModel> {
  public final javax.inject.Provider<SessionManager> kpSessionManagerProvider;

  public HubViewModelFactory(
      javax.inject.Provider<SessionManager> kpSessionManagerProvider) {
    this.kpSessionManagerProvider = kpSessionManagerProvider;
  }

  @Override
  public ViewModel get() {
    return provideRTTLocalNotificationHubViewModel(kpSessionManagerProvider.get());
  }

  public static HubViewModelFactory create(
      javax.inject.Provider<SessionManager> kpSessionManagerProvider) {
    return new HubViewModelFactory(kpSessionManagerProvider);
  }

  public static ViewModel provideRTTLocalNotificationHubViewModel(
      SessionManager kpSessionManager) {
    // Throws rather than returning null if the module yields no ViewModel.
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRTTLocalNotificationHubViewModel(kpSessionManager));
  }
}
