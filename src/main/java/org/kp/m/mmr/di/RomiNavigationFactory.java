/*
 * Hands Dagger the NavigationLauncher for the Romi screen from NavigationModule.INSTANCE, sharing
 * one stateless factory instance.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import org.kp.m.navigation.di.NavigationLauncher;

public final class RomiNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get(
      ) {
    return provideNavigationToRomiScreen();
  }

  public static RomiNavigationFactory create(
      ) {
    // Returns the same holder instance on each call.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToRomiScreen(
      ) {
    // Throws when the module returns null, so get never yields a null launcher.
    return checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationToRomiScreen());
  }

  public abstract static class InstanceHolder {
    public static final RomiNavigationFactory INSTANCE = new RomiNavigationFactory();

    public static RomiNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
