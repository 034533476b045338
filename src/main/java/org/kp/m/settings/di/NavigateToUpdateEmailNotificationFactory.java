package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() returns one shared instance, and every get() asks
 * SettingsNavigationModule for a new lookup.
 */
public final class NavigateToUpdateEmailNotificationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToUpdateEmailNotification();
  }

  public static NavigateToUpdateEmailNotificationFactory create() {
    return NavigateToUpdateEmailNotificationFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToUpdateEmailNotification() {
    // Throws rather than returning null if the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToUpdateEmailNotification());
  }

  public abstract static class NavigateToUpdateEmailNotificationFactoryHolder {
    public static final NavigateToUpdateEmailNotificationFactory INSTANCE = new NavigateToUpdateEmailNotificationFactory();

    public static NavigateToUpdateEmailNotificationFactory getInstance() {
      return INSTANCE;
    }
  }
}
