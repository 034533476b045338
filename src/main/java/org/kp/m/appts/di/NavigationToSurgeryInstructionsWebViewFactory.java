/*
 * Gets its NavigationLauncher from provideNavigationToSurgeryInstructionsWebViewActivity on the
 * AppointmentNavigationModule.INSTANCE singleton. The factory carries no state, so create() always
 * hands back the single instance held in a nested holder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToSurgeryInstructionsWebViewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToSurgeryInstructionsWebViewActivity();
  }

  public static NavigationToSurgeryInstructionsWebViewFactory create() {
    return NavigationInstructionsHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToSurgeryInstructionsWebViewActivity() {
    // Runs again on each get() with nothing cached; a null launcher raises NullPointerException.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToSurgeryInstructionsWebViewActivity());
  }

  /**
   * INSTANCE comes into being when the JVM first initialises this holder, which happens once.
   */
  public abstract static class NavigationInstructionsHolder {
    public static final NavigationToSurgeryInstructionsWebViewFactory INSTANCE = new NavigationToSurgeryInstructionsWebViewFactory();

    public static NavigationToSurgeryInstructionsWebViewFactory getInstance() {
      return INSTANCE;
    }
  }
}
