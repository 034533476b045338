/*
 * Supplies the NavigationLauncher that NavigationModule returns for the bedside feature, which is
 * MyChartNowActivity.navigator. create() always returns the one factory held in InstanceHolder.
 * get() asks the module each time and throws NullPointerException if the launcher is null.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToBedsideFeatureFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToBedsideFeature();
  }

  public static NavigateToBedsideFeatureFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToBedsideFeature() {
    return Preconditions.checkNotNullFromProvides(
        NavigationModule.INSTANCE.providesNavigationToBedsideFeature());
  }

  /**
   * Because the instance sits in a nested class, it is created when InstanceHolder is first used,
   * not when the outer class loads.
   */
  public abstract static class InstanceHolder {
    public static final NavigateToBedsideFeatureFactory INSTANCE =
        new NavigateToBedsideFeatureFactory();

    public static NavigateToBedsideFeatureFactory getInstance() {
      return INSTANCE;
    }
  }
}
