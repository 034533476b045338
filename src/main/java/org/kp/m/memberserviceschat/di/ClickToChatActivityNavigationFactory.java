package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Launcher factory for click-to-chat. It has no dependencies, so every create() returns the same
 * holder instance.
 */
public final class ClickToChatActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesClickToChatActivity();
  }

  public static ClickToChatActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesClickToChatActivity() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesClickToChatActivity());
  }

  public static abstract class InstanceHolder {
    public static final ClickToChatActivityNavigationFactory INSTANCE = new ClickToChatActivityNavigationFactory();

    public static ClickToChatActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
