/*
 * Provides the email card screen's navigation launcher. The single factory instance reads it from
 * NavigationDestinationsModule, and null is rejected before it is returned.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class EmailCardNavigationFactory implements Factory<NavigationLauncher> {

  /**
   * INSTANCE is created when InstanceHolder is first loaded, so every create call returns the same
   * factory.
   */
  public abstract static class InstanceHolder {
    public static final EmailCardNavigationFactory INSTANCE = new EmailCardNavigationFactory();
  }

  public static EmailCardNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesEmailCard() {
    // checkNotNullFromProvides throws if the module returns null, so callers never see a null
    // launcher.
    return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesEmailCard());
  }

  @Override
  public NavigationLauncher get() {
    // get simply reuses the static method, so direct calls and provider calls yield the same
    // launcher.
    return providesEmailCard();
  }
}
