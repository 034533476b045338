package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() returns one shared instance, and get() asks SettingsNavigationModule each
 * time.
 */
public final class MfaPreferenceScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideMfaPreferenceScreen();
  }

  public static MfaPreferenceScreenFactory create() {
    return MfaPreferenceScreenFactoryHolder.getInstance();
  }

  public static NavigationLauncher provideMfaPreferenceScreen() {
    // Throws rather than returning null if the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideMfaPreferenceScreen());
  }

  public abstract static class MfaPreferenceScreenFactoryHolder {
    public static final MfaPreferenceScreenFactory INSTANCE = new MfaPreferenceScreenFactory();

    public static MfaPreferenceScreenFactory getInstance() {
      return INSTANCE;
    }
  }
}
