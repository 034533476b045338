/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigateToDynamicCareGapsDetailActivity; create always
 * returns the shared factory in InstanceHolder, and get fetches a launcher through the static
 * method on each call.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToDynamicCareGapsDetailActivityFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToDynamicCareGapsDetailActivity();
  }

  public static NavigateToDynamicCareGapsDetailActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToDynamicCareGapsDetailActivity() {
    // If NavigationProviders returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToDynamicCareGapsDetailActivity());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToDynamicCareGapsDetailActivityFactory INSTANCE = new NavigateToDynamicCareGapsDetailActivityFactory();

    public static NavigateToDynamicCareGapsDetailActivityFactory instance() {
      return INSTANCE;
    }
  }
}
