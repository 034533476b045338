package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToToDoItemsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToToDoItems();
  }

  public static NavigateToToDoItemsFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The check fails only on a null result. The module always returns the same existing navigator.
   */
  public static NavigationLauncher providesNavigateToToDoItems() {
    return Preconditions.checkNotNullFromProvides(
        NavigationModule.INSTANCE.providesNavigateToToDoItems());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToToDoItemsFactory INSTANCE = new NavigateToToDoItemsFactory();

    public static NavigateToToDoItemsFactory getInstance() {
      return INSTANCE;
    }
  }
}
