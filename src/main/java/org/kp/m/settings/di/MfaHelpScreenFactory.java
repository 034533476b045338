package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() always returns the single holder instance.
 */
public final class MfaHelpScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideMfaHelpScreen();
  }

  public static MfaHelpScreenFactory create() {
    return MfaHelpScreenFactoryHolder.getInstance();
  }

  public static NavigationLauncher provideMfaHelpScreen() {
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideMfaHelpScreen());
  }

  /**
   * The shared instance is built when this holder class is first loaded, on the first create()
   * call.
   */
  public abstract static class MfaHelpScreenFactoryHolder {
    public static final MfaHelpScreenFactory INSTANCE = new MfaHelpScreenFactory();

    public static MfaHelpScreenFactory getInstance() {
      return INSTANCE;
    }
  }
}
