/*
 * Hands out the NavigationLauncher for the how-can-we-help-you screen from
 * NavigationDestinations.INSTANCE and rejects null. With no state to hold, the factory is a single
 * shared instance reached through InstanceHolder.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class HowCanWeHelpYouNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToHowCanWeHelpYouActivity();
  }

  public static HowCanWeHelpYouNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToHowCanWeHelpYouActivity() {
    // The launcher comes from NavigationDestinations through its INSTANCE field, not from
    // FindDoctorModule as in the module-backed factories.
    return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToHowCanWeHelpYouActivity());
  }

  public abstract static class InstanceHolder {
    public static final HowCanWeHelpYouNavigationFactory INSTANCE =
        new HowCanWeHelpYouNavigationFactory();

    public static HowCanWeHelpYouNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
