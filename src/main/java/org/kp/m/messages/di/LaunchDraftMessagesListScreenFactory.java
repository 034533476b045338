/*
 * Supplies the draft-messages-list NavigationLauncher from MessagesNavigationModule.INSTANCE
 * through Dagger's Factory interface. The factory holds no state, so create() returns one shared
 * instance.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchDraftMessagesListScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesLaunchDraftMessagesListScreen();
  }

  public static LaunchDraftMessagesListScreenFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesLaunchDraftMessagesListScreen() {
    return Preconditions.checkNotNullFromProvides(MessagesNavigationModule.INSTANCE.providesLaunchDraftMessagesListScreen());
  }

  /**
   * Abstract so it cannot be instantiated. The JVM creates INSTANCE once, when this holder class
   * is first used, for example by the first create() call.
   */
  public abstract static class InstanceHolder {
    public static final LaunchDraftMessagesListScreenFactory INSTANCE = new LaunchDraftMessagesListScreenFactory();

    public static LaunchDraftMessagesListScreenFactory getInstance() {
      return INSTANCE;
    }
  }
}
