package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() returns one shared instance, and every get() asks
 * SettingsNavigationModule for a launcher.
 */
public final class NavigateToSecureMessageFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToSecureMessageMessage();
  }

  public static NavigateToSecureMessageFactory create() {
    return NavigateToSecureMessageFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToSecureMessageMessage() {
    // Throws rather than returning null if the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToSecureMessageMessage());
  }

  public abstract static class NavigateToSecureMessageFactoryHolder {
    public static final NavigateToSecureMessageFactory INSTANCE = new NavigateToSecureMessageFactory();

    public static NavigateToSecureMessageFactory getInstance() {
      return INSTANCE;
    }
  }
}
