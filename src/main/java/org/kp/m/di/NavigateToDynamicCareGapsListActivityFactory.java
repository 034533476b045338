/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigateToDynamicCareGapsListActivity; there are no inputs,
 * so one factory from InstanceHolder serves every create call, and each get delegates anew.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToDynamicCareGapsListActivityFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToDynamicCareGapsListActivity();
  }

  public static NavigateToDynamicCareGapsListActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToDynamicCareGapsListActivity() {
    // A null launcher here becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToDynamicCareGapsListActivity());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToDynamicCareGapsListActivityFactory INSTANCE = new NavigateToDynamicCareGapsListActivityFactory();

    public static NavigateToDynamicCareGapsListActivityFactory instance() {
      return INSTANCE;
    }
  }
}
