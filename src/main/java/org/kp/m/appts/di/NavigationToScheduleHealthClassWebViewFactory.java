/*
 * Obtains a NavigationLauncher from provideNavigationToScheduleHealthClassWebViewActivity on the
 * AppointmentNavigationModule.INSTANCE singleton. Because it holds no state, the factory is
 * shared: create() returns the one instance from its nested holder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToScheduleHealthClassWebViewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToScheduleHealthClassWebViewActivity();
  }

  public static NavigationToScheduleHealthClassWebViewFactory create() {
    return NavigationHealthClassHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToScheduleHealthClassWebViewActivity() {
    // There is no caching here: every get() repeats this call, and a null launcher raises
    // NullPointerException.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToScheduleHealthClassWebViewActivity());
  }

  /**
   * The JVM initialises this holder once, on first use, and that creates INSTANCE.
   */
  public abstract static class NavigationHealthClassHolder {
    public static final NavigationToScheduleHealthClassWebViewFactory INSTANCE = new NavigationToScheduleHealthClassWebViewFactory();

    public static NavigationToScheduleHealthClassWebViewFactory getInstance() {
      return INSTANCE;
    }
  }
}
