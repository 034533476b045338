/*
 * Hands out the past-visit NavigationLauncher from the AppointmentNavigationModule singleton; the
 * factory has no state and a single shared instance.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PastVisitAppointmentNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToPastVisitAppointment();
  }

  public static PastVisitAppointmentNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToPastVisitAppointment() {
    // Calls into the module's INSTANCE each time; a null launcher raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToPastVisitAppointment());
  }

  public abstract static class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create() call.
     */
    public static final PastVisitAppointmentNavigationFactory instance = new PastVisitAppointmentNavigationFactory();

    public static PastVisitAppointmentNavigationFactory getInstance() {
      return instance;
    }
  }
}
