/*
 * Dagger factory for the emergency phone dialer launcher. Both get and the static provider return
 * GetAdviceModule's value and fail if it is null.
 */
package org.kp.m.getadvice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToEmergencyPhoneDialerFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToEmergencyPhoneDialer();
  }

  public static NavigateToEmergencyPhoneDialerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToEmergencyPhoneDialer() {
    return Preconditions.checkNotNullFromProvides(GetAdviceModule.INSTANCE.providesNavigateToEmergencyPhoneDialer());
  }

  /**
   * Holds the one shared factory, created when this class is first loaded. create returns it every
   * time, since the factory keeps no state.
   */
  public abstract static class InstanceHolder {
    public static final NavigateToEmergencyPhoneDialerFactory INSTANCE = new NavigateToEmergencyPhoneDialerFactory();

    public static NavigateToEmergencyPhoneDialerFactory getInstance() {
      return INSTANCE;
    }
  }
}
