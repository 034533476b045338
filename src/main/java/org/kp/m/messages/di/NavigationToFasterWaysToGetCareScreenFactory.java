/*
 * Supplies the faster-ways-to-get-care NavigationLauncher from MessagesNavigationModule.INSTANCE
 * through Dagger's Factory interface. Because it has no fields, create() returns the single
 * InstanceHolder.INSTANCE, and get() forwards to the static method.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToFasterWaysToGetCareScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToFasterWaysToGetCareScreen();
  }

  public static NavigationToFasterWaysToGetCareScreenFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToFasterWaysToGetCareScreen() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagesNavigationModule.INSTANCE.providesNavigationToFasterWaysToGetCareScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigationToFasterWaysToGetCareScreenFactory INSTANCE = new NavigationToFasterWaysToGetCareScreenFactory();

    public static NavigationToFasterWaysToGetCareScreenFactory getInstance() {
      return INSTANCE;
    }
  }
}
