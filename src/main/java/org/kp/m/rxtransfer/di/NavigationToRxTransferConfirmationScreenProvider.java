/*
 * Supplies the confirmation screen's NavigationLauncher to Dagger. Both get() and the static
 * provides method delegate to NavigationScreenProviders.INSTANCE. Because the factory holds no
 * state, create() hands back the one instance kept in InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToRxTransferConfirmationScreenProvider implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToRxTransferConfirmationScreen();
  }

  public static NavigationToRxTransferConfirmationScreenProvider create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToRxTransferConfirmationScreen() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null launcher.
    return Preconditions.checkNotNullFromProvides(NavigationScreenProviders.INSTANCE.providesNavigationToRxTransferConfirmationScreen());
  }

  public abstract static class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded. Every create() call returns this same
     * object.
     */
    public static final NavigationToRxTransferConfirmationScreenProvider INSTANCE = new NavigationToRxTransferConfirmationScreenProvider();

    public static NavigationToRxTransferConfirmationScreenProvider getInstance() {
      return INSTANCE;
    }
  }
}
