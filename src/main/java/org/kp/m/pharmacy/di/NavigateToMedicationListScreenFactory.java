/*
 * Dagger factory for the launcher that opens the medication list screen; it has no dependencies,
 * so one shared factory instance serves every create call.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToMedicationListScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToMedicationListScreen();
  }

  /**
   * The holder class is initialized on first access, which creates INSTANCE once; later calls
   * return that same object.
   */
  public static NavigateToMedicationListScreenFactory create() {
    return NavigateToMedicationListScreenFactory.InstanceHolder.getInstance();
  }

  /**
   * Asks the navigation module for a launcher on every call without caching, and fails fast with a
   * NullPointerException if it returns null.
   */
  public static NavigationLauncher providesNavigateToMedicationListScreen() {
    return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToMedicationListScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToMedicationListScreenFactory INSTANCE = new NavigateToMedicationListScreenFactory();

    public static NavigateToMedicationListScreenFactory getInstance() {
      return INSTANCE;
    }
  }
}
