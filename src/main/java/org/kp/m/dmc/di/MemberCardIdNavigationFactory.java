/*
 * Supplies the member ID card screen's navigation launcher. It reads it once per call from
 * NavigationDestinationsModule and rejects a null result before returning it.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MemberCardIdNavigationFactory implements Factory<NavigationLauncher> {

  /**
   * The holder class defers creating INSTANCE until create is first called, and all later calls
   * share it.
   */
  public abstract static class InstanceHolder {
    public static final MemberCardIdNavigationFactory INSTANCE = new MemberCardIdNavigationFactory();
  }

  public static MemberCardIdNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigateToMemberCardIdActivity() {
    // Throws instead of returning null when the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigateToMemberCardIdActivity());
  }

  @Override
  public NavigationLauncher get() {
    // Delegates to the static method, so the factory holds no state of its own.
    return providesNavigateToMemberCardIdActivity();
  }
}
