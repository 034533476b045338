/*
 * Supplies the navigation launcher for the Epic appointment details screen by asking
 * AppointmentNavigationModule.INSTANCE, and needs no constructor inputs. create() always returns
 * the one shared factory held in InstanceHolder, and get() and the static method reach the same
 * module call.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpicNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToEpicAppointmentDetailsActivity();
  }

  public static EpicNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToEpicAppointmentDetailsActivity() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToEpicAppointmentDetailsActivity());
  }

  public abstract static class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used; sharing it is possible because the factory
     * holds no state.
     */
    public static final EpicNavigationFactory INSTANCE = new EpicNavigationFactory();

    public static EpicNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
