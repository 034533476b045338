/*
 * Supplies the NavigationLauncher from
 * PharmacyNavigationModule.INSTANCE.providesNavigateToPrescriptionDetailScreen; with no
 * dependencies to hold, every create call returns the one instance kept in the nested holder.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPrescriptionDetailScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToPrescriptionDetailScreen();
  }

  public static NavigateToPrescriptionDetailScreenFactory create() {
    return NavigateToPrescriptionDetailScreenFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToPrescriptionDetailScreen() {
    // Each call asks the navigation module again; a null launcher throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToPrescriptionDetailScreen());
  }

  public abstract static class NavigateToPrescriptionDetailScreenFactoryHolder {
    /**
     * Assigned when the holder class is initialized, which happens on the first getInstance call.
     */
    public static final NavigateToPrescriptionDetailScreenFactory navigateToPrescriptionDetailScreenFactoryHolder = new NavigateToPrescriptionDetailScreenFactory();

    public static NavigateToPrescriptionDetailScreenFactory getInstance() {
      return navigateToPrescriptionDetailScreenFactoryHolder;
    }
  }
}
