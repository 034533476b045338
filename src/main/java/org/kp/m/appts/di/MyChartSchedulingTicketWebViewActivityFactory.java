/*
 * Returns the NavigationLauncher that AppointmentNavigationModule.INSTANCE gives from
 * providesMyChartSchedulingTicketWebViewActivity, null-checked on every get. The factory carries
 * no fields, so one shared instance from InstanceHolder serves every create call.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MyChartSchedulingTicketWebViewActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesMyChartSchedulingTicketWebViewActivity();
  }

  public static MyChartSchedulingTicketWebViewActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesMyChartSchedulingTicketWebViewActivity() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesMyChartSchedulingTicketWebViewActivity());
  }

  /**
   * INSTANCE is built when InstanceHolder is first loaded, which create triggers, so repeated
   * create calls return the same object.
   */
  public abstract static class InstanceHolder {
    public static final MyChartSchedulingTicketWebViewActivityFactory INSTANCE = new MyChartSchedulingTicketWebViewActivityFactory();

    public static MyChartSchedulingTicketWebViewActivityFactory instance() {
      return INSTANCE;
    }
  }
}
