/*
 * Supplies the NavigationLauncher produced by
 * NavigationProviders.INSTANCE.providesNavigateToInfluenzaDetailActivity; create returns the
 * single InstanceHolder factory, and get calls the static method every time.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToInfluenzaDetailActivityFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToInfluenzaDetailActivity();
  }

  public static NavigateToInfluenzaDetailActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToInfluenzaDetailActivity() {
    // A null launcher from NavigationProviders raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToInfluenzaDetailActivity());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToInfluenzaDetailActivityFactory INSTANCE = new NavigateToInfluenzaDetailActivityFactory();

    public static NavigateToInfluenzaDetailActivityFactory instance() {
      return INSTANCE;
    }
  }
}
