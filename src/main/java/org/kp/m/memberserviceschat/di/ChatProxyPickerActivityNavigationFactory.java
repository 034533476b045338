/*
 * Dagger factory that returns the proxy picker screen's NavigationLauncher from
 * ActivityNavigationModule. A null from the module is turned into a NullPointerException. The
 * factory has no inputs, so create() hands back the single InstanceHolder instance and never
 * builds a new one.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatProxyPickerActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesChatProxyPickerActivity();
  }

  public static ChatProxyPickerActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesChatProxyPickerActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesChatProxyPickerActivity());
  }

  public static abstract class InstanceHolder {
    public static final ChatProxyPickerActivityNavigationFactory INSTANCE = new ChatProxyPickerActivityNavigationFactory();

    public static ChatProxyPickerActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
