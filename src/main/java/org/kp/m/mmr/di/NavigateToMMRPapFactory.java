/*
 * Returns the NavigationLauncher from NavigationModule.INSTANCE.providesNavigateToMMRPapActivity
 * and throws if it is null. create gives back one shared factory with no state, kept in
 * InstanceHolder and created on first use.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToMMRPapFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToMMRPapActivity();
  }

  public static NavigateToMMRPapFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigateToMMRPapActivity() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providesNavigateToMMRPapActivity());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToMMRPapFactory INSTANCE = new NavigateToMMRPapFactory();
  }
}
