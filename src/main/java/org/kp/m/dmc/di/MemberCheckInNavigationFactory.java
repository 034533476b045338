/*
 * Supplies the member check-in screen's navigation launcher. It forwards to
 * NavigationDestinationsModule and rejects null, with one shared factory instance returned by
 * create.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MemberCheckInNavigationFactory implements Factory<NavigationLauncher> {

  /**
   * INSTANCE is built on first load of the holder, so create always returns that one object.
   */
  public abstract static class InstanceHolder {
    public static final MemberCheckInNavigationFactory INSTANCE = new MemberCheckInNavigationFactory();
  }

  public static MemberCheckInNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesMemberCheckInActivity() {
    // A null from the module causes an exception here rather than a null launcher downstream.
    return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesMemberCheckInActivity());
  }

  @Override
  public NavigationLauncher get() {
    // get and the static method return the same value, since get only calls it.
    return providesMemberCheckInActivity();
  }
}
