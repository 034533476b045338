package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() returns one shared instance, and get() asks SettingsNavigationModule each
 * time.
 */
public final class NavigateToTextMessageFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToTextMessage();
  }

  public static NavigateToTextMessageFactory create() {
    return NavigateToTextMessageFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToTextMessage() {
    // Throws rather than returning null if the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToTextMessage());
  }

  public abstract static class NavigateToTextMessageFactoryHolder {
    public static final NavigateToTextMessageFactory INSTANCE = new NavigateToTextMessageFactory();

    public static NavigateToTextMessageFactory getInstance() {
      return INSTANCE;
    }
  }
}
