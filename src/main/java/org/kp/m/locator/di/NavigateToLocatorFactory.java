/*
 * Hands Dagger the launcher for the locator screen. get() calls the companion provider on every
 * request without caching the result, and fails with a NullPointerException if the provider
 * returns null.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings("unchecked")
public final class NavigateToLocatorFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToLocator();
  }

  public static NavigateToLocatorFactory create() {
    return SingletonHolder.instance();
  }

  public static NavigationLauncher providesNavigateToLocator() {
    return Preconditions.checkNotNullFromProvides(NavigationProvidersModule.Companion.providesNavigateToLocator());
  }

  public abstract static class SingletonHolder {
    /**
     * Created once, when SingletonHolder is first initialized through create(); Java class
     * initialization guarantees that only one shared instance is built.
     */
    public static final NavigateToLocatorFactory INSTANCE = new NavigateToLocatorFactory();

    public static NavigateToLocatorFactory instance() {
      return INSTANCE;
    }
  }
}
