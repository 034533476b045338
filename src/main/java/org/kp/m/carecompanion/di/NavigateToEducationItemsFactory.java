/*
 * Supplies the education-items launcher, EducationNavigator.INSTANCE, through NavigationModule.
 * create() hands back the one factory held in InstanceHolder. Each get() calls the module and
 * throws NullPointerException if it returns null.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToEducationItemsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToEducationItems();
  }

  public static NavigateToEducationItemsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToEducationItems() {
    return Preconditions.checkNotNullFromProvides(
        NavigationModule.INSTANCE.providesNavigateToEducationItems());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToEducationItemsFactory INSTANCE =
        new NavigateToEducationItemsFactory();

    public static NavigateToEducationItemsFactory getInstance() {
      return INSTANCE;
    }
  }
}
