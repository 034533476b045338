/*
 * Hands out the NavigationLauncher for the launch-disclaimer screen from
 * NavigationDestinations.INSTANCE, with a null check. The stateless factory is shared through
 * InstanceHolder, whose INSTANCE is created when that holder class is first initialised.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchDisclaimerNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToLaunchDisclaimerActivity();
  }

  public static LaunchDisclaimerNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToLaunchDisclaimerActivity() {
    // Each get() reaches NavigationDestinations again, and this factory caches no launcher.
    return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToLaunchDisclaimerActivity());
  }

  public abstract static class InstanceHolder {
    public static final LaunchDisclaimerNavigationFactory INSTANCE =
        new LaunchDisclaimerNavigationFactory();

    public static LaunchDisclaimerNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
