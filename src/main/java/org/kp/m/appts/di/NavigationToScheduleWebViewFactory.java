/*
 * Returns the NavigationLauncher produced by provideNavigationToScheduleWebViewActivity on
 * AppointmentNavigationModule.INSTANCE. The factory is stateless, so every create() call shares
 * one instance from a nested holder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToScheduleWebViewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToScheduleWebViewActivity();
  }

  public static NavigationToScheduleWebViewFactory create() {
    return NavigationScheduleWebViewHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToScheduleWebViewActivity() {
    // Repeated on each get(); throws NullPointerException if the launcher is null.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToScheduleWebViewActivity());
  }

  /**
   * INSTANCE is built once, when this holder class is first initialised.
   */
  public abstract static class NavigationScheduleWebViewHolder {
    public static final NavigationToScheduleWebViewFactory INSTANCE = new NavigationToScheduleWebViewFactory();

    public static NavigationToScheduleWebViewFactory getInstance() {
      return INSTANCE;
    }
  }
}
