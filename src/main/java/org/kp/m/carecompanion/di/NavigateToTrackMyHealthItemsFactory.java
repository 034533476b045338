/*
 * Supplies the track-my-health launcher, TrackMyHealthNavigator.INSTANCE, through
 * NavigationModule. create() returns the one factory held in InstanceHolder, so every caller
 * shares it. Each get() still calls the module and throws NullPointerException on null.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToTrackMyHealthItemsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToTrackMyHealthItems();
  }

  public static NavigateToTrackMyHealthItemsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToTrackMyHealthItems() {
    return Preconditions.checkNotNullFromProvides(
        NavigationModule.INSTANCE.providesNavigateToTrackMyHealthItems());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToTrackMyHealthItemsFactory INSTANCE =
        new NavigateToTrackMyHealthItemsFactory();

    public static NavigateToTrackMyHealthItemsFactory getInstance() {
      return INSTANCE;
    }
  }
}
