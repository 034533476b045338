/*
 * Dagger factory returning the connect screen's NavigationLauncher from ActivityNavigationModule.
 * A null result becomes a NullPointerException. With no inputs, create() always yields the single
 * InstanceHolder instance.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesConnectActivity();
  }

  public static ConnectActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesConnectActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesConnectActivity());
  }

  public static abstract class InstanceHolder {
    public static final ConnectActivityNavigationFactory INSTANCE = new ConnectActivityNavigationFactory();

    public static ConnectActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
