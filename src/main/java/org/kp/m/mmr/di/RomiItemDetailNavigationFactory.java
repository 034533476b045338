/*
 * Supplies the NavigationLauncher for the Romi item detail screen from NavigationModule.INSTANCE.
 * It uses a single shared factory instance because it keeps no state.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import org.kp.m.navigation.di.NavigationLauncher;

public final class RomiItemDetailNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get(
      ) {
    return provideNavigationToRomiItemDetailScreen();
  }

  public static RomiItemDetailNavigationFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToRomiItemDetailScreen(
      ) {
    // A null from the module method becomes an exception here instead of a null launcher reaching
    // the caller.
    return checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationToRomiItemDetailScreen());
  }

  public abstract static class InstanceHolder {
    public static final RomiItemDetailNavigationFactory INSTANCE = new RomiItemDetailNavigationFactory();

    public static RomiItemDetailNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
