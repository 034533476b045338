/*
 * Supplies the NavigationLauncher for guest video-visit consent reached from a URL, taken from the
 * AppointmentNavigationModule singleton.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class VideoVisitConsentGuestUrlNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToVideoVisitConsentForGuestFromURL();
  }

  public static VideoVisitConsentGuestUrlNavigationFactory create() {
    // Returns the one shared instance, which InstanceHolder creates on first access.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToVideoVisitConsentForGuestFromURL() {
    // Takes no inputs; each call asks the module again, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToVideoVisitConsentForGuestFromURL());
  }

  public abstract static class InstanceHolder {
    public static final VideoVisitConsentGuestUrlNavigationFactory instance = new VideoVisitConsentGuestUrlNavigationFactory();

    public static VideoVisitConsentGuestUrlNavigationFactory getInstance() {
      return instance;
    }
  }
}
