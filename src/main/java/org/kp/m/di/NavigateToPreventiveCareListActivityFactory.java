/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigateToPreventiveCareListActivity; the factory has no
 * inputs, so create returns the one kept in InstanceHolder, and get delegates on each request.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPreventiveCareListActivityFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToPreventiveCareListActivity();
  }

  public static NavigateToPreventiveCareListActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToPreventiveCareListActivity() {
    // checkNotNullFromProvides turns a null launcher into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToPreventiveCareListActivity());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToPreventiveCareListActivityFactory INSTANCE = new NavigateToPreventiveCareListActivityFactory();

    public static NavigateToPreventiveCareListActivityFactory instance() {
      return INSTANCE;
    }
  }
}
