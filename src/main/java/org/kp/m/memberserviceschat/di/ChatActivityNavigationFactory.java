/*
 * Dagger factory that hands out the chat screen's NavigationLauncher, taken from
 * ActivityNavigationModule. checkNotNullFromProvides throws NullPointerException if the module
 * returns null. The factory has no dependencies, so create() always returns the one instance held
 * by InstanceHolder.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesChatActivity();
  }

  public static ChatActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesChatActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesChatActivity());
  }

  public static abstract class InstanceHolder {
    public static final ChatActivityNavigationFactory INSTANCE = new ChatActivityNavigationFactory();

    public static ChatActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
