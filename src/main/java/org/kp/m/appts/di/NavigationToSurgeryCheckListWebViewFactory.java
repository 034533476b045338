/*
 * Delegates to provideNavigationToSurgeryCheckListWebViewActivity on
 * AppointmentNavigationModule.INSTANCE for its NavigationLauncher. With no fields to vary, one
 * shared factory from a nested holder is what every create() call returns.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToSurgeryCheckListWebViewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToSurgeryCheckListWebViewActivity();
  }

  public static NavigationToSurgeryCheckListWebViewFactory create() {
    return NavigationCheckListHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToSurgeryCheckListWebViewActivity() {
    // Invoked afresh per get(); a null launcher becomes a NullPointerException.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToSurgeryCheckListWebViewActivity());
  }

  /**
   * Class initialisation of this holder, done once by the JVM, creates INSTANCE.
   */
  public abstract static class NavigationCheckListHolder {
    public static final NavigationToSurgeryCheckListWebViewFactory INSTANCE = new NavigationToSurgeryCheckListWebViewFactory();

    public static NavigationToSurgeryCheckListWebViewFactory getInstance() {
      return INSTANCE;
    }
  }
}
