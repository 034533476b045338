/*
 * Provides the NavigationLauncher from provideNavigationToTestResultsScreen on
 * NavigationModule.INSTANCE and rejects null with NullPointerException. The factory holds no
 * dependencies, so create returns one shared instance kept in InstanceHolder instead of building a
 * new factory.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToTestResultsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToTestResultsScreen();
  }

  public static NavigateToTestResultsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher provideNavigationToTestResultsScreen() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationToTestResultsScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToTestResultsFactory INSTANCE = new NavigateToTestResultsFactory();
  }
}
