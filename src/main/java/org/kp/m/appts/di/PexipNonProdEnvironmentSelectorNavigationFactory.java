/*
 * Supplies the NavigationLauncher for the Pexip non-production environment selector from the
 * AppointmentNavigationModule singleton and needs no inputs.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PexipNonProdEnvironmentSelectorNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToPexipNonProdEnvironmentSelector();
  }

  public static PexipNonProdEnvironmentSelectorNavigationFactory create() {
    // Returns the same shared factory every time, built lazily by InstanceHolder.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToPexipNonProdEnvironmentSelector() {
    // Each call asks the module again, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToPexipNonProdEnvironmentSelector());
  }

  public abstract static class InstanceHolder {
    public static final PexipNonProdEnvironmentSelectorNavigationFactory instance = new PexipNonProdEnvironmentSelectorNavigationFactory();

    public static PexipNonProdEnvironmentSelectorNavigationFactory getInstance() {
      return instance;
    }
  }
}
