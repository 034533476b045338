/*
 * Obtains a NavigationLauncher from AppointmentNavigationModule.INSTANCE's
 * provideNavigationTopicFAQWebActivity on each get and rejects null. The factory is stateless, so
 * create returns the one instance held in InstanceHolder instead of building new ones.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationTopicFaqWebActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationTopicFAQWebActivity();
  }

  public static NavigationTopicFaqWebActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher provideNavigationTopicFAQWebActivity() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationTopicFAQWebActivity());
  }

  /**
   * The abstract holder is never instantiated; its static field is created once when the class is
   * first loaded.
   */
  public abstract static class InstanceHolder {
    public static final NavigationTopicFaqWebActivityFactory INSTANCE = new NavigationTopicFaqWebActivityFactory();

    public static NavigationTopicFaqWebActivityFactory instance() {
      return INSTANCE;
    }
  }
}
