/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigateToProfileSettings; create returns the shared
 * InstanceHolder factory, and each get asks NavigationProviders again.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToProfileSettingsFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToProfileSettings();
  }

  public static NavigateToProfileSettingsFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToProfileSettings() {
    // A null launcher raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToProfileSettings());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToProfileSettingsFactory INSTANCE = new NavigateToProfileSettingsFactory();

    public static NavigateToProfileSettingsFactory instance() {
      return INSTANCE;
    }
  }
}
