/*
 * Supplies the NavigationLauncher for the prescription list screen. Calls flow from get() to the
 * static provides method and then into NavigationScreenProviders.INSTANCE. Since nothing is stored
 * per factory, create() reuses one instance from InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToRxTransferPrescriptionListScreenProvider implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToRxTransferPrescriptionListScreen();
  }

  public static NavigationToRxTransferPrescriptionListScreenProvider create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToRxTransferPrescriptionListScreen() {
    // Guards the provided value, throwing a NullPointerException instead of passing a null
    // launcher on to the code that navigates.
    return Preconditions.checkNotNullFromProvides(NavigationScreenProviders.INSTANCE.providesNavigationToRxTransferPrescriptionListScreen());
  }

  public abstract static class InstanceHolder {
    /**
     * Eagerly built when the holder class loads, and shared by every caller of create().
     */
    public static final NavigationToRxTransferPrescriptionListScreenProvider INSTANCE = new NavigationToRxTransferPrescriptionListScreenProvider();

    public static NavigationToRxTransferPrescriptionListScreenProvider getInstance() {
      return INSTANCE;
    }
  }
}
